// Stand-in for the view of the password strength meter library (renamed, not served by any registry): a bar and a
// label under a password field showing the level its calculator gives to what is typed.
package nu.zalnono.gustav.passwordstrengthmeter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import strength.StrengthCalculator;
import strength.StrengthLevel;

public class PasswordStrengthMeter extends LinearLayout {

    private final StrengthIndicatorView indicator;
    private final TextView label;
    private EditText editText;
    private StrengthCalculator calculator;
    private StrengthLevel[] levels;

    private final TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            refresh();
        }
    };

    public PasswordStrengthMeter(Context context) {
        this(context, null);
    }

    public PasswordStrengthMeter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        indicator = new StrengthIndicatorView(context);
        indicator.setStrokeWidth(Math.round(4 * getResources().getDisplayMetrics().density));
        indicator.setAnimationDuration(300);
        indicator.setAnimated(true);
        addView(indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        label = new TextView(context);
        addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /** The meter follows what is typed in this field. */
    public void setEditText(EditText editText) {
        if (this.editText != null) {
            this.editText.removeTextChangedListener(watcher);
        }
        this.editText = editText;
        if (editText != null) {
            editText.addTextChangedListener(watcher);
        }
        refresh();
    }

    public void setPasswordStrengthCalculator(StrengthCalculator calculator) {
        this.calculator = calculator;
        refresh();
    }

    /** Weakest first; the first level is shown for an empty field. */
    public void setStrengthLevels(StrengthLevel[] levels) {
        this.levels = levels;
        indicator.setLevels(levels);
        refresh();
    }

    /** A level the calculator gives outside the table is taken as the nearest end of it. */
    private void refresh() {
        if (editText == null || calculator == null || levels == null || levels.length == 0) {
            return;
        }
        String password = editText.getText().toString();
        int level;
        if (password.isEmpty()) {
            calculator.onPasswordReset(password);
            level = 0;
        } else {
            level = Math.max(0, Math.min(levels.length - 1, calculator.calculateStrength(password)));
        }
        indicator.setSelectedLevel(level, false);
        label.setText(levels[level].getName());
        label.setTextColor(ContextCompat.getColor(getContext(), levels[level].getColorRes()));
    }
}
