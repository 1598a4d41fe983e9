/*
 * Holder contract for multi-type rows: bind receives the row's item.
 */
package zj.health.patient.adapter;

public interface MultiTypeFactoryAdapter$MultiTypeViewHolderFactory {
    void bind(Object objT);
}
