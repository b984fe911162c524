/*
 * Base for the tile types. It holds an id, title, size, orientation, enabled and active flags, and
 * an item list that subclasses grow or shrink in their increment and decrement step hooks.
 * getCount reports the list size, and accept passes the tile to a TileVisitor and returns the
 * visitor's int result. A new tile starts enabled and inactive with an empty ArrayList.
 */
package app.tiles;

import app.stepper.StepListener;
import items.TileItem;
import adapter.Visitable;
import visitors.TileVisitor;

import java.util.ArrayList;
import java.util.List;

public abstract class Tile implements StepListener, Visitable<TileVisitor> {
  private boolean enabled = true;

  private boolean active = false;

  private int id;

  private String title;

  private int width;

  private int height;

  private boolean vertical;

  protected List<TileItem> items;

  public Tile(int id, String title, int width, int height, boolean vertical) {
    this.id = id;
    this.title = title;
    this.width = width;
    this.height = height;
    this.vertical = vertical;
    items = new ArrayList<>();
  }

  public boolean isActive() {
    return active;
  }

  public boolean isEnabled() {
    return enabled;
  }

  public String getTitle() {
    return title;
  }

  public int getHeight() {
    return height;
  }

  public int getWidth() {
    return width;
  }

  /**
   * Returns the live list rather than a copy, so changes made by callers alter this tile's count.
   */
  public List<TileItem> getItems() {
    return items;
  }

  public int getCount() {
    return getItems().size();
  }

  public int getId() {
    return id;
  }

  public boolean isVertical() {
    return vertical;
  }

  public void setActive(boolean active) {
    this.active = active;
  }

  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }

  @Override
  public int accept(TileVisitor visitor) {
    return visitor.visit(this);
  }

  /**
   * Replaces the list outright; later increment and decrement calls act on the new list, so it
   * must be non-null and modifiable.
   */
  public void setItems(List<TileItem> items) {
    this.items = items;
  }
}
