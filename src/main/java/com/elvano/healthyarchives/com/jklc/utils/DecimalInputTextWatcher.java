/*
 * Keeps an EditText's number within a set count of integer and decimal digits by rewriting the
 * text after each change. The text is split at the first ".", each part is cut to its limit, and
 * the editable is replaced only when the result differs.
 */
package com.elvano.healthyarchives.com.jklc.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 限制输入框中数字的整数位数和小数位数
 */
public class DecimalInputTextWatcher implements TextWatcher {

    private EditText mEditText;
    private int mIntegerDigits;
    private int mDecimalDigits;

    public DecimalInputTextWatcher(EditText editText, int integerDigits, int decimalDigits) {
        mEditText = editText;
        mIntegerDigits = integerDigits;
        mDecimalDigits = decimalDigits;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // With limits of 3 and 2, "12345.678" becomes "123.67" and ".5" becomes "0.5". Extra
        // digits are cut, not rounded. A later dot counts toward the decimal part, and with 0
        // decimals "12." keeps its dot.
        String text = editable.toString();
        int dot = text.indexOf(".");
        String integer = dot < 0 ? text : text.substring(0, dot);
        String decimal = dot < 0 ? "" : text.substring(dot + 1);
        if (integer.length() == 0 && dot >= 0) {
            integer = "0";
        }
        if (integer.length() > mIntegerDigits) {
            integer = integer.substring(0, mIntegerDigits);
        }
        if (decimal.length() > mDecimalDigits) {
            decimal = decimal.substring(0, mDecimalDigits);
        }
        String limited = dot < 0 ? integer : integer + "." + decimal;
        if (!limited.equals(text)) {
            // The watcher is detached during the replace so its own edit does not re-enter
            // afterTextChanged.
            mEditText.removeTextChangedListener(this);
            editable.replace(0, editable.length(), limited);
            mEditText.addTextChangedListener(this);
        }
    }
}
