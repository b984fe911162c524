/*
 * Tracks page size, total item count and a zero-based current page that subclasses move, deriving
 * page count and the current page's item range. setTotalItems keeps totalPages in step with the
 * total.
 */
package com.daltetra.alsa.app.domain.models;

public abstract class PaginationModel
{
    private final int limitItems;

    private int totalItems;

    protected int currentPage;

    private int totalPages;

    public PaginationModel(int limitDefault, int totalItems)
    {
        this.limitItems = limitDefault;
        setTotalItems(totalItems);
    }

    private int getEndLimits()
    {
        int limits = (currentPage + 1) * limitItems;
        // Clamps the exclusive end to the total: size 10, total 25, page 2 gives 30, so 25.
        return totalItems < limits ? totalItems : limits;
    }

    protected int calculatePages()
    {
        // Fewer items than one page, including none, still counts as one page; otherwise it rounds
        // up, as 25 items at 10 per page give 3.
        if (totalItems < limitItems) return 1;

        return totalItems % limitItems == 0 ? totalItems / limitItems : (totalItems / limitItems) + 1;
    }

    public int getCurrentPage()
    {
        return currentPage;
    }

    public int getEndItems()
    {
        return getEndLimits();
    }

    public int getStartItems()
    {
        return currentPage * limitItems;
    }

    public int getTotalPages()
    {
        return totalPages;
    }

    public boolean hasMorePages()
    {
        return currentPage < totalPages;
    }

    public boolean isLastPage()
    {
        return totalPages == 0 ? currentPage == totalPages : (currentPage == totalPages - 1);
    }

    public void setTotalItems(int totalItems)
    {
        this.totalItems = totalItems;
        this.totalPages = calculatePages();
    }
}
