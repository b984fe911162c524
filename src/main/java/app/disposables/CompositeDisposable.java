/*
 * Keeps a set of Disposable items that are disposed together, guarded by this object's lock plus a
 * volatile flag. add stores an item until the container is disposed; after that, any added item is
 * disposed at once. delete detaches an item without disposing it, and remove detaches it and then
 * disposes it. dispose sets the flag and takes the set under the lock, then disposes each item
 * outside it, so repeat calls do nothing.
 */
package app.disposables;

import io.reactivex.rxjava3.internal.util.OpenHashSet;
import io.reactivex.rxjava3.internal.util.ExceptionHelper;
import io.reactivex.rxjava3.exceptions.CompositeException;
import io.reactivex.rxjava3.exceptions.Exceptions;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class CompositeDisposable implements Disposable, DisposableContainer {

  /**
   * 判断当前对象是否已被释放
   */
  volatile boolean disposed;

  /**
   * 存储当前容器持有的Disposable
   */
  OpenHashSet<Disposable> disposables;

  @Override
  public boolean remove(Disposable d) {
    if (delete(d)) {
      d.dispose();
      return true;
    }
    return false;
  }

  @Override
  public boolean add(Disposable d) {
    Objects.requireNonNull(d, "disposable is null");
    // The unlocked read skips the lock once disposed; it is checked again inside because another
    // thread may dispose between the two reads.
    if (!disposed) {
      synchronized (this) {
        if (!disposed) {
          OpenHashSet<Disposable> set = disposables;
          if (set == null) {
            set = new OpenHashSet<Disposable>();
            disposables = set;
          }
          set.add(d);
          return true;
        }
      }
    }
    // Reached when the container is already disposed, so the caller's item is still released
    // rather than silently dropped.
    d.dispose();
    return false;
  }

  @Override
  public boolean delete(Disposable d) {
    Objects.requireNonNull(d, "disposable is null");
    if (disposed) {
      return false;
    }
    synchronized (this) {
      if (disposed) {
        return false;
      }
      OpenHashSet<Disposable> set = disposables;
      if (set != null) {
        return set.remove(d);
      }
    }
    return false;
  }

  @Override
  public void dispose() {
    if (disposed) {
      return;
    }
    OpenHashSet<Disposable> set;
    synchronized (this) {
      if (disposed) {
        return;
      }
      disposed = true;
      set = disposables;
      disposables = null;
    }

    // Runs after the lock is released, so item dispose code never executes while holding this
    // object's lock.
    disposeAll(set);
  }

  /**
   * 终止所有的disposables操作
   */
  void disposeAll(OpenHashSet<Disposable> set) {
    if (set == null) {
      return;
    }
    List<Throwable> errors = null;
    // The loop walks the set's backing key array; the instanceof test also skips null entries.
    for (Object o : set.keys()) {
      if (o instanceof Disposable) {
        try {
          ((Disposable) o).dispose();
        } catch (Throwable ex) {
          Exceptions.throwIfFatal(ex);
          // Errors are collected so one failing item does not stop the rest from being disposed;
          // fatal errors are rethrown immediately by throwIfFatal.
          if (errors == null) {
            errors = new ArrayList<>();
          }
          errors.add(ex);
        }
      }
    }
    if (errors != null) {
      // One error is rethrown through wrapOrThrow; two or more are thrown together as a
      // CompositeException.
      if (errors.size() == 1) {
        throw ExceptionHelper.wrapOrThrow(errors.get(0));
      }
      throw new CompositeException(errors);
    }
  }

  @Override
  public boolean isDisposed() {
    return disposed;
  }
}
