/*
 * Fragment base whose isActivityAttached reports whether getActivity currently returns a host.
 */
package zj.health.patient.ui;

import zj.health.patient.activitys.base.BaseFragment;

public abstract class DialogFragment extends BaseFragment {
    public final boolean isActivityAttached() {
        return getActivity() != null;
    }
}
