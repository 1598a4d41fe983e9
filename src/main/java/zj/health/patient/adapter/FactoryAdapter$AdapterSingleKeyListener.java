/*
 * Lets an adapter item supply the single string shown for its row.
 */
package zj.health.patient.adapter;

public interface FactoryAdapter$AdapterSingleKeyListener {
    String getKey();
}
