/*
 * Row holder for category items: it caches the title text view and icon image view of a
 * list_item_image_category row, so binding only sets data.
 */
package zj.health.patient.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanrelor.resource.R$id;

import zj.health.patient.BK;
import zj.health.patient.model.ListItemIcoCategoryModel;

class ListIemCategoryAdapter$ViewHolder implements FactoryAdapter$ViewHolderFactory {
    final ListIemCategoryAdapter adapter;
    private TextView titleView;
    private ImageView iconView;

    @Override
    public final void bind(Object objT) {
        // Items must be ListItemIcoCategoryModel, or this cast throws ClassCastException. Every
        // bind sets both the icon drawable and the category name, overwriting whatever a recycled
        // row showed.
        ListItemIcoCategoryModel model = (ListItemIcoCategoryModel) objT;
        iconView.setImageDrawable(model.icon);
        titleView.setText(model.categoryName);
    }

    public ListIemCategoryAdapter$ViewHolder(ListIemCategoryAdapter adapter, View view) {
        this.adapter = adapter;
        titleView = (TextView) BK.findViewIn(view, R$id.list_item_image_category_text);
        iconView = (ImageView) BK.findViewIn(view, R$id.list_item_image_category_ico);
    }
}
