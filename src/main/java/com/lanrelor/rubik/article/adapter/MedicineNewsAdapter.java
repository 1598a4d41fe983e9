/*
 * List adapter for medicine news. The FactoryAdapter base takes the row layout from
 * getItemLayoutId and gets each row's holder from createViewHolder.
 */
package com.lanrelor.rubik.article.adapter;

import android.content.Context;
import android.view.View;

import com.lanrelor.rubik.article.R$layout;

import java.util.List;

import zj.health.patient.adapter.FactoryAdapter;
import zj.health.patient.adapter.FactoryAdapter$ViewHolderFactory;

/**
 * 医疗资讯列表适配器
 */
public class MedicineNewsAdapter extends FactoryAdapter {

    public MedicineNewsAdapter(Context context, List models) {
        super(context, models);
    }

    @Override
    protected final FactoryAdapter$ViewHolderFactory createViewHolder(View view) {
        // Each holder keeps a reference to this adapter and shows only the title.
        return new MedicineNewsAdapter$ViewHolder(this, view);
    }

    @Override
    protected final int getItemLayoutId() {
        return R$layout.list_item_singel_key;
    }

}
