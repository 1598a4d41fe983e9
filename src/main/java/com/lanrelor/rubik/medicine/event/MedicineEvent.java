/*
 * Plain event payload carrying a medicine entry's id, relation id, name and flag.
 */
package com.lanrelor.rubik.medicine.event;

/**
 * 药品目录事件
 */
public class MedicineEvent {
    public long id;
    public long relationId;
    public String name;    // 名字
    public int flag;
}
