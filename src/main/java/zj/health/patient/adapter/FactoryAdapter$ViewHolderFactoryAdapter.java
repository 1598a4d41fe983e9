/*
 * No-op base holder whose bind forwards to onBind, so subclasses override only onBind.
 */
package zj.health.patient.adapter;

public class FactoryAdapter$ViewHolderFactoryAdapter implements FactoryAdapter$ViewHolderFactory {
    @Override
    public void bind(Object objT) {
        onBind(objT);
    }
    public void onBind(Object objT){

    }
}
