/*
 * Contract for page-by-page loading: append items, read the page and page numbers.
 */
package com.daltetra.alsa.app.domain.models;

import java.util.List;

public interface PageModel<T>
{
    boolean hasPagination();

    void addPage(List<T> items);

    List<T> getPage();

    int getNextPage();

    int getCurrentPage();
}
