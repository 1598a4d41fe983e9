package com.lanrelor.rubik.medicine.event;

/**
 * 分离药品目录事件
 */
public class MedicineDetachEvent {
}
