/*
 * Contract for holding Disposable items that separates detaching an item (delete) from detaching
 * and disposing it (remove).
 */
package app.disposables;

public interface DisposableContainer {

	/**
	 * 添加Disposable；若容器已被释放，则立即释放它并返回false
	 */
	boolean add(Disposable d);

	/**
	 * 从容器中移除Disposable并释放它
	 */
	boolean remove(Disposable d);

	/**
	 * 从容器中移除Disposable，但不释放它
	 */
	boolean delete(Disposable d);
}
