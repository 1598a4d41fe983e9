package zj.health.patient.model;

public interface MultiTypeViewTypeListener {

	/**
	 * @return 对于部分的int类型的数据, 将可以当做类型编号的数值返回回来. 常见于RecycleView或其他ViewType
	 */
	public abstract int getViewType();

}
