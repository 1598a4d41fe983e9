/*
 * Keeps a submit button enabled only while every registered input field holds text. Each field
 * added with addEditText gets this object as its text listener, and afterTextChanged re-runs
 * updateSubmitState. Because of this, setSubmitButton must be called before the user can type.
 */
package zj.health.patient.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import java.util.ArrayList;

/**
 * 
 * 用于跟踪输入框中的文字改变而改变按钮状态
 * 
 */
public class TextWatcherFactory implements TextWatcher {

	// 输入框对象
	private ArrayList<EditText> editTexts;
	// 提交按钮
	private Button submitButton;

	/**
	 * 构造对象
	 */
	public TextWatcherFactory() {
		editTexts = new ArrayList<EditText>();
	}

	/**
	 * 添加输入框
	 * 
	 * @param edit
	 *            输入框
	 * @return 返回本工具对象引用
	 */
	public final TextWatcherFactory addEditText(EditText edit) {
		if (edit != null) {
			editTexts.add(edit);
			edit.addTextChangedListener(this);
		} else {
			throw new NullPointerException("EditText is null");
		}

		return this;
	}

	/**
	 * 设置提交按钮
	 * 
	 * @param btn
	 *            提交按钮
	 * @return 返回本工具对象的引用
	 */
	public final TextWatcherFactory setSubmitButton(Button btn) {
		submitButton = btn;

		return this;
	}

	/**
	 * 更新按钮状态，即根据输入框的内容决定按钮是否可以被点击
	 */
	public final void updateSubmitState() {
		if (submitButton == null) {
			throw new NullPointerException("submit button is null");
		}
		// Only a direct call can reach this, since text events come only from fields already
		// added.
		if (editTexts.isEmpty()) {
			throw new NullPointerException("edits is empty");
		}

		boolean isEnabled = true;
		for (EditText edit : editTexts) {
			// getTextOrNull returns null for empty fields. With two fields holding "a" and "", the
			// loop stops at the second and the button is disabled; a lone space counts as text.
			if (Utils.getTextOrNull(edit) == null) {
				isEnabled = false;
				break;
			}
		}

		submitButton.setEnabled(isEnabled);
	}

	@Override
	public void afterTextChanged(Editable s) {
		updateSubmitState();
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

}
