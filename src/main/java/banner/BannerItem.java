/*
 * Holds one banner's settings as parsed from the JSON response, plus a dismissed flag the fragment
 * sets when the banner is closed. Sizes and edges stay raw strings with their unit, such as "50%"
 * or "20px", and are read when the layout is built.
 */
package banner;

public class BannerItem {
    /**
     * The banner's HTML page is saved under this id plus ".html".
     */
    String id;
    /**
     * Edge offsets; a non-empty value also aligns the banner to that parent edge, and its number
     * becomes a dp margin.
     */
    String top;
    String right;
    String bottom;
    String left;
    /**
     * Both sizes must be set, or the banner fills its parent.
     */
    String height;
    String width;
    String html;
    String url;
    /**
     * Delay in seconds before the banner appears; the fractional part is dropped when converted to
     * milliseconds.
     */
    double timeout;
    String tag;
    /**
     * "_parent", "_blank" or empty decide where clicked links open.
     */
    String target;
    boolean closeOnClick;
    /**
     * Asks for the host container; ignored while none is set.
     */
    boolean showInContainer;
    boolean active;
    /**
     * Sort key, ascending, so higher values are added later and drawn on top.
     */
    int zIndex;
    /**
     * Once set, the banner is skipped on every later draw.
     */
    boolean dismissed;

    public boolean isDismissed() {
        return dismissed;
    }

    public void setDismissed(boolean dismissed) {
        this.dismissed = dismissed;
    }

    public void setShowInContainer(boolean showInContainer) {
        this.showInContainer = showInContainer;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public void setTop(String top) {
        this.top = top;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public void setZIndex(int zIndex) {
        this.zIndex = zIndex;
    }

    public String getBottom() {
        return bottom;
    }

    public double getTimeout() {
        return timeout;
    }

    public String getHeight() {
        return height;
    }

    public String getHtml() {
        return html;
    }

    public String getId() {
        return id;
    }

    public String getLeft() {
        return left;
    }

    public String getRight() {
        return right;
    }

    public String getTarget() {
        return target;
    }

    public String getTop() {
        return top;
    }

    public String getUrl() {
        return url;
    }

    public String getWidth() {
        return width;
    }

    public int getZIndex() {
        return zIndex;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isCloseOnClick() {
        return closeOnClick;
    }

    public boolean isShowInContainer() {
        return showInContainer;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setBottom(String bottom) {
        this.bottom = bottom;
    }

    public void setCloseOnClick(boolean closeOnClick) {
        this.closeOnClick = closeOnClick;
    }


    public void setTimeout(double timeout) {
        this.timeout = timeout;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setHtml(String html) {
        this.html = html;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLeft(String left) {
        this.left = left;
    }

    public void setRight(String right) {
        this.right = right;
    }
}
