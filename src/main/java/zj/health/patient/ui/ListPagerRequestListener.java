/*
 * Paging contract: execute starts the request, loadMore asks for more, isLastPage ends paging.
 */
package zj.health.patient.ui;

public abstract interface ListPagerRequestListener {

    public abstract void execute();

    public abstract void loadMore();

    public abstract boolean isLastPage();

}
