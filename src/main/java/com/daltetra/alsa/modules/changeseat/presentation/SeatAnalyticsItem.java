/*
 * Immutable holder for one changed seat: the constructor sets all eight fields, and getters read
 * them back, with no validation.
 */
package com.daltetra.alsa.modules.changeseat.presentation;

/**
 * One changed seat as sent to analytics.
 */
public class SeatAnalyticsItem {

    private final String brand;
    private final String category;
    private final String name;
    private final String id;
    private final String variant;
    private final double price;
    private final long quantity;
    private final long index;

    /**
     * Five leading String parameters in a row, so swapping two of them still compiles; keep the
     * order brand, category, name, id, variant.
     */
    public SeatAnalyticsItem(String brand, String category, String name, String id, String variant,
                             double price, long quantity, long index) {
        this.brand = brand;
        this.category = category;
        this.name = name;
        this.id = id;
        this.variant = variant;
        this.price = price;
        this.quantity = quantity;
        this.index = index;
    }

    public String getBrand() {
        return brand;
    }

    public String getCategory() {
        return category;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public String getVariant() {
        return variant;
    }

    public double getPrice() {
        return price;
    }

    public long getQuantity() {
        return quantity;
    }

    public long getIndex() {
        return index;
    }
}
