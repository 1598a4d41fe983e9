/*
 * Row holder contract: bind receives the item at the row's position.
 */
package zj.health.patient.adapter;

public interface FactoryAdapter$ViewHolderFactory {
    void bind(Object objT);
}
