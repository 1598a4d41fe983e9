/*
 * Adapter for the reservation and registration detail rows. It supplies the detail key/value
 * layout and one RegisterDetailKeyValueAdapter$ViewHolder per row view, for the KeyValueModel list
 * built by UserRegisterDetailActivity.
 */
package com.lanrelor.rubik.registration.adapter;

import android.content.Context;
import android.view.View;

import com.lanrelor.rubik.registration.R;

import java.util.List;

import zj.health.patient.adapter.FactoryAdapter;
import zj.health.patient.adapter.FactoryAdapter$ViewHolderFactory;

/**
 * 功能：预约/挂号详情 列表适配器
 */
public class RegisterDetailKeyValueAdapter extends FactoryAdapter {

    public RegisterDetailKeyValueAdapter(Context context, List<?> models) {
        super(context, models);
    }

    @Override
    protected final FactoryAdapter$ViewHolderFactory createViewHolder(View convertView) {
        return new RegisterDetailKeyValueAdapter$ViewHolder(this, convertView);
    }

    @Override
    protected final int getItemLayoutId() {
        return R.layout.list_item_register_detail_key_value;
    }
}
