/*
 * Shows a list of doctor rows. The base adapter takes the row layout and a holder from this class.
 * On each bind, the holder casts the item to ListItemDoctor, loads its photo from the network with
 * a themed placeholder, and writes the name, position and special skill into three text views. The
 * four views are looked up once, in the holder's constructor, and reused on every later bind.
 */
package com.lanrelor.rubik.doctor.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lanrelor.rubik.doctor.R$attr;
import com.lanrelor.rubik.doctor.R$id;
import com.lanrelor.rubik.doctor.R$layout;
import com.lanrelor.rubik.doctor.model.ListItemDoctor;

import uk.co.senab.bitmapcache.PicassoBitmapOptions;
import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

import java.util.List;

import zj.health.patient.BK;
import zj.health.patient.adapter.FactoryAdapter;
import zj.health.patient.adapter.FactoryAdapter$ViewHolderFactory;
import zj.health.patient.adapter.FactoryAdapter$ViewHolderFactoryAdapter;
import zj.health.patient.utils.Utils;

public class ListItemDoctorAdapter extends FactoryAdapter {
    public ListItemDoctorAdapter(Context context, List objects) {
        super(context, objects);
    }

    @Override
    protected final int getItemLayoutId() {
        return R$layout.list_item_doctor;
    }

    @Override
    protected final FactoryAdapter$ViewHolderFactory createViewHolder(View v) {
        return new ViewHolder(this, v);
    }

    class ViewHolder extends FactoryAdapter$ViewHolderFactoryAdapter {
        final ListItemDoctorAdapter adapter;

        NetworkedCacheableImageView photo;
        TextView name;
        TextView position;
        TextView goodAt;

        public ViewHolder(ListItemDoctorAdapter adapter, View view) {
            this.adapter = adapter;
            photo = (NetworkedCacheableImageView) BK.findViewIn(view, R$id.doctor_photo);
            name = (TextView) BK.findViewIn(view, R$id.doctor_name);
            position = (TextView) BK.findViewIn(view, R$id.doctor_position);
            goodAt = (TextView) BK.findViewIn(view, R$id.doctor_good_at);
        }

        @Override
        public final void onBind(Object entity) {
            // Every item in the list must be a ListItemDoctor. Any other type throws a
            // ClassCastException before any view is touched.
            ListItemDoctor model = (ListItemDoctor) entity;

            // A new options object is built on each bind and tied to this row's photo view.
            PicassoBitmapOptions options = new PicassoBitmapOptions(photo);
            // The placeholder comes from a theme attribute resolved through the photo view, so the
            // default doctor image follows the current theme. Picasso shows it until the network
            // photo arrives.
            options.placeholderResId = Utils.resolveViewAttrResId(photo, R$attr.bg_default_doctor);
            photo.loadImage(model.photo, options);
            name.setText(model.name);
            position.setText(model.position);
            goodAt.setText(model.especialSkill);
        }
    }
}
