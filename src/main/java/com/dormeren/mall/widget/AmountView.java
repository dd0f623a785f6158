/*
 * Builds a quantity picker in code from a minus button, a number field and a plus button, with
 * amount as the one quantity they all change. Taps step amount by one inside the limits, typed
 * text is parsed and pulled back into range by the text watcher, and show writes a value to both
 * amount and the field. setGoods_storage sets the upper limit, which is unlimited until it is
 * called.
 */
package com.dormeren.mall.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Quantity chooser: a minus button, the quantity and a plus button. The quantity starts at 1 and
 * stays between 1 and the stock given by setGoods_storage.
 */
public class AmountView extends LinearLayout implements View.OnClickListener {

    private final TextView btnDecrease;
    private final TextView btnIncrease;
    private final EditText etAmount;
    private int amount = 1;
    private long storage = Long.MAX_VALUE;

    public AmountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 32 density-independent pixels converted to pixels, e.g. 96 at density 3; the buttons are
        // that size square, and the field is at least twice as wide.
        int size = (int) (32 * getResources().getDisplayMetrics().density);
        btnDecrease = button("-", size);
        etAmount = new EditText(context);
        etAmount.setInputType(InputType.TYPE_CLASS_NUMBER);
        etAmount.setGravity(Gravity.CENTER);
        etAmount.setMinWidth(size * 2);
        etAmount.setText(String.valueOf(amount));
        btnIncrease = button("+", size);
        addView(btnDecrease, new LayoutParams(size, size));
        addView(etAmount, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(btnIncrease, new LayoutParams(size, size));
        etAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    amount = Integer.parseInt(s.toString());
                } catch (NumberFormatException e) {
                    // Empty text, or a number too large for int, counts as 1; since 1 is in range
                    // the field is not rewritten, so it can stay empty while amount is 1.
                    amount = 1;
                }
                // Example with storage 5: typing 9 clamps to 5, and show writes 5, which runs this
                // watcher again; 5 is then in range, so the rewriting stops there.
                int clamped = (int) Math.max(1, Math.min(amount, storage));
                if (clamped != amount) {
                    show(clamped);
                }
            }
        });
    }

    private TextView button(String text, int size) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setMinWidth(size);
        view.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        // The buttons do nothing at the limits, so a tap never takes amount below 1 or above
        // storage.
        if (v == btnDecrease && amount > 1) {
            show(amount - 1);
        } else if (v == btnIncrease && amount < storage) {
            show(amount + 1);
        }
    }

    /** Sets the stock; a quantity above it is brought down to it (never below 1). */
    public void setGoods_storage(Long goodsStorage) {
        // A null stock counts as 0; amount then goes to 1, and plus stays blocked because 1 is not
        // below 0.
        storage = goodsStorage == null ? 0 : goodsStorage;
        if (amount > storage) {
            show((int) Math.max(1, storage));
        }
    }

    /** The chosen quantity. */
    public int getGoodsStorage() {
        return amount;
    }

    private void show(int value) {
        amount = value;
        etAmount.setText(String.valueOf(value));
    }
}
