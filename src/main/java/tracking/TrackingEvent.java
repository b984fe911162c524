package tracking;

/**
 * The analytics events the app reports (the standard e-commerce, login and sign-up events).
 */
public enum TrackingEvent {
    ADD_PAYMENT_INFO,
    ADD_SHIPPING_INFO,
    ADD_TO_CART,
    LOGIN,
    PURCHASE,
    REMOVE_FROM_CART,
    SEARCH,
    SELECT_ITEM,
    SIGN_UP,
    VIEW_ITEM,
    VIEW_ITEM_LIST
}
