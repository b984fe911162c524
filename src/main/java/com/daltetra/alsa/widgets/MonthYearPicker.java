/*
 * Month-and-year picker made of a bold label above two side-by-side lists: twelve months, and
 * fifteen years counting up from the start date's year. mSelectedDate holds the choice and
 * mStartDate the earliest allowed month. Both list click handlers update the selection, refresh
 * the adapters' highlighting and rewrite the label. In the start year, months before the start
 * month are shown disabled and cannot be chosen, and choosing the start year moves an earlier
 * month forward to the start month. Each constructor sets both dates before building the views,
 * because the adapters read them while being created.
 */
package com.daltetra.alsa.widgets;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.daltetra.alsa.R;

import java.text.MessageFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;

public class MonthYearPicker extends LinearLayout {

    private static final int MONTHS_PER_YEAR = 12;
    private static final int NUM_YEARS = 15;

    private LayoutInflater mInflater;
    private Calendar mStartDate;
    private Calendar mSelectedDate;
    private TextView mLabel;
    private ListView mMonthsList;
    private ListView mYearsList;
    private MonthsAdapter mMonthsAdapter;
    private YearsAdapter mYearsAdapter;
    private Resources mResources;
    private Context mContext;

    /**
     * The selected date takes the start date's year and month and the first day of that month,
     * while the time comes from the current moment. The caller's Calendar is kept by reference.
     */
    public MonthYearPicker(Context context, Calendar startDate) {
        super(context);
        mContext = context;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mResources = context.getResources();
        mStartDate = startDate;
        mSelectedDate = new GregorianCalendar();
        // The day is set to 1 before the year and month so that changing the month cannot roll
        // over; on the 31st, setting a 30-day month would otherwise push the date into the
        // following month.
        mSelectedDate.set(Calendar.DAY_OF_MONTH, 1);
        mSelectedDate.set(Calendar.YEAR, mStartDate.get(Calendar.YEAR));
        mSelectedDate.set(Calendar.MONTH, mStartDate.get(Calendar.MONTH));
        initializeViews();
        setListeners();
        updateLabel();
    }

    public MonthYearPicker(Context context) {
        super(context);
        mContext = context;
        mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mResources = mContext.getResources();
        // The start defaults to the current moment, and the selected date keeps today's day of
        // month here.
        mStartDate = GregorianCalendar.getInstance();
        mSelectedDate = new GregorianCalendar();
        mSelectedDate.set(Calendar.YEAR, mStartDate.get(Calendar.YEAR));
        mSelectedDate.set(Calendar.MONTH, mStartDate.get(Calendar.MONTH));
        initializeViews();
        setListeners();
        updateLabel();
    }

    /**
     * Creates a new date picker which will show and allow to select a month and
     * a year.
     * 
     * @param context
     * @param attrs XML attributes to set layout parameters
     */
    public MonthYearPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mResources = mContext.getResources();
        mStartDate = GregorianCalendar.getInstance();
        mSelectedDate = new GregorianCalendar();
        mSelectedDate.set(Calendar.YEAR, mStartDate.get(Calendar.YEAR));
        mSelectedDate.set(Calendar.MONTH, mStartDate.get(Calendar.MONTH));
        initializeViews();
        setListeners();
        updateLabel();
    }

    private void setListeners() {
        mMonthsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A month tap is accepted in any later year, but in the start year only at or
                // after the start month. With start month index 4, tapping index 2 in the start
                // year does nothing.
                if (mSelectedDate.get(Calendar.YEAR) != mStartDate.get(Calendar.YEAR) ||
                    (mSelectedDate.get(Calendar.YEAR) == mStartDate.get(Calendar.YEAR) && position >= mStartDate.get(Calendar.MONTH))) {
                    // The day is reset to 1 first so the new month cannot overflow into the next
                    // one.
                    mSelectedDate.set(Calendar.DAY_OF_MONTH, 1);
                    mSelectedDate.set(Calendar.MONTH, position);
                    mMonthsAdapter.setSelection(position);
                    mMonthsAdapter.notifyDataSetChanged();
                    updateLabel();
                }
            }
        });

        mYearsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row position is an offset from the start year, so row 3 selects the start
                // year plus 3.
                mSelectedDate.set(Calendar.YEAR, mStartDate.get(Calendar.YEAR) + position);
                mYearsAdapter.setSelected(position);
                mYearsAdapter.notifyDataSetChanged();
                // When the start year is chosen and the selected month lies before the start
                // month, the month is moved up to it. For example, month index 1 with start index
                // 4 becomes 4.
                if (position == 0) {
                    if (mMonthsAdapter.getSelection() < mStartDate.get(Calendar.MONTH)) {
                        mSelectedDate.set(Calendar.MONTH, mStartDate.get(Calendar.MONTH));
                        mMonthsAdapter.setSelection(mStartDate.get(Calendar.MONTH));
                    }
                }
                // Months are redrawn even when the month is unchanged, because their disabled
                // colouring depends on the selected year.
                mMonthsAdapter.notifyDataSetChanged();
                updateLabel();
            }
        });
    }

    private void updateLabel() {
        // MessageFormat applies the format resource to the selected date, so the resource's
        // pattern decides how the month and year appear.
        mLabel.setText(MessageFormat.format(mContext.getString(R.string.monthyear_label_text), mSelectedDate.getTime()));
    }

    /**
     * Called before setListeners, which needs both lists. Each list is created before its adapter
     * because the adapter constructors post to it, and both lists have weight 1 so they share the
     * row equally.
     */
    private void initializeViews() {
        mLabel = new TextView(mContext);
        mLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, mResources.getDimension(R.dimen.monthyear_font_size));
        mLabel.setTextColor(mResources.getColor(R.color.monthyear_text_color));
        mLabel.setGravity(Gravity.CENTER);
        mLabel.setTypeface(null, Typeface.BOLD);
        LinearLayout.LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // A 30-pixel bottom margin separates the label from the lists.
        params.setMargins(0, 0, 0, 30);

        LinearLayout selectorsLinear = new LinearLayout(mContext);
        selectorsLinear.setOrientation(HORIZONTAL);

        mMonthsList = new ListView(mContext);
        mMonthsList.setVerticalScrollBarEnabled(false);
        mMonthsList.setBackgroundColor(mResources.getColor(R.color.monthyear_background_color));
        mMonthsList.setCacheColorHint(mResources.getColor(R.color.monthyear_background_color));
        mMonthsAdapter = new MonthsAdapter();
        mMonthsList.setAdapter(mMonthsAdapter);
        selectorsLinear.addView(mMonthsList, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, 1));

        mYearsList = new ListView(mContext);
        mYearsList.setVerticalScrollBarEnabled(false);
        mYearsList.setBackgroundColor(mResources.getColor(R.color.monthyear_background_color));
        mYearsList.setCacheColorHint(mResources.getColor(R.color.monthyear_background_color));
        mYearsAdapter = new YearsAdapter();
        mYearsList.setAdapter(mYearsAdapter);
        selectorsLinear.addView(mYearsList, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, 1));

        setOrientation(VERTICAL);
        addView(mLabel, 0, params);
        addView(selectorsLinear, 1);
    }

    /**
     * Only the reference changes: the click handlers and month colouring read the new date, while
     * the year labels keep the year captured when the year adapter was built and the selected date
     * is not recomputed.
     */
    public void setStartDate(Calendar startDate) {
        mStartDate = startDate;
    }

    private class MonthsAdapter extends BaseAdapter {
        /**
         * Read from mSelectedDate when the adapter is built, so mSelectedDate must already be set;
         * it holds the zero-based month index that is highlighted.
         */
        private int mSelected = mSelectedDate.get(Calendar.MONTH);
        private static final String MONTH_FORMAT = "MMMMMMMMMMM";

        public MonthsAdapter() {
            // Posted to the list so the scroll to the selected month runs later on the UI thread,
            // using whatever mSelected holds at that time.
            mMonthsList.post(new Runnable() {
                @Override
                public void run() {
                    mMonthsList.setSelection(mSelected);
                }
            });
        }

        /**
         * Only stores the index; notifyDataSetChanged must follow for the highlight to move.
         */
        public void setSelection(int selected) {
            mSelected = selected;
        }

        public int getSelection() {
            return mSelected;
        }

        @Override
        public int getCount() {
            return MONTHS_PER_YEAR;
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            if (convertView == null) {
                convertView = mInflater.inflate(android.R.layout.simple_list_item_1, null);
                viewHolder = new ViewHolder();
                viewHolder.text = (TextView) convertView.findViewById(android.R.id.text1);
                viewHolder.text.setTextSize(TypedValue.COMPLEX_UNIT_PX, mResources.getDimension(R.dimen.monthyear_font_size));
                viewHolder.text.setTextColor(mResources.getColor(R.color.monthyear_text_color));
                viewHolder.text.setGravity(Gravity.CENTER);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            // Built from the current time with day 1 set before the month, so each position gets
            // its own month name without rolling over.
            Calendar cal = GregorianCalendar.getInstance();
            cal.set(Calendar.DAY_OF_MONTH, 1);
            cal.set(Calendar.MONTH, position);
            viewHolder.text.setText(DateFormat.format(MONTH_FORMAT, cal));

            // The selected row is bold, larger and in the selected colour; other rows use the
            // normal size and the not-selected colour unless the check below marks them disabled.
            if (mSelected == position) {
                viewHolder.text.setTypeface(null, Typeface.BOLD);
                viewHolder.text.setTextSize(TypedValue.COMPLEX_UNIT_PX, mResources.getDimension(R.dimen.monthyear_font_selected_size));
                viewHolder.text.setTextColor(mResources.getColor(R.color.monthyear_list_item_selected_color));
            } else {
                viewHolder.text.setTypeface(null, Typeface.NORMAL);
                viewHolder.text.setTextSize(TypedValue.COMPLEX_UNIT_PX, mResources.getDimension(R.dimen.monthyear_font_size));

                // Reduces to: the selected year equals the start year and this row is before the
                // start month.
                if (mSelectedDate.get(Calendar.YEAR) == mStartDate.get(Calendar.YEAR) &&
                    (mSelectedDate.get(Calendar.YEAR) != mStartDate.get(Calendar.YEAR) || position < mStartDate.get(Calendar.MONTH))) {
                    viewHolder.text.setTextColor(mResources.getColor(R.color.monthyear_list_item_disabled));
                } else {
                    viewHolder.text.setTextColor(mResources.getColor(R.color.monthyear_list_item_not_selected_color));
                }
            }

            return convertView;
        }

        private class ViewHolder {
            public TextView text;
        }

    }

    private class YearsAdapter extends BaseAdapter {

        /**
         * The first year is captured once, when the adapter is created; row p shows this year plus
         * p across NUM_YEARS rows.
         */
        private int mStartYear = mStartDate.get(Calendar.YEAR);
        /**
         * Row 0, the start year, is highlighted at first, matching the year the constructors give
         * the selected date.
         */
        private int mSelected = 0;

        public YearsAdapter() {
            mYearsList.post(new Runnable() {
                @Override
                public void run() {
                    // Scrolls the years list to the highlighted row once the posted task runs.
                    mYearsList.setSelection(mSelected);
                }
            });
        }

        public void setSelected(int selected) {
            mSelected = selected;
        }

        @Override
        public int getCount() {
            return NUM_YEARS;
        }

        @Override
        public Object getItem(int position) {
            return mStartYear + position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            if (convertView == null) {
                convertView = mInflater.inflate(android.R.layout.simple_list_item_1, null);
                viewHolder = new ViewHolder();
                viewHolder.text = (TextView) convertView.findViewById(android.R.id.text1);
                viewHolder.text.setGravity(Gravity.CENTER);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.text.setText("" + (mStartYear + position));

            if (mSelected == position) {
                viewHolder.text.setTypeface(null, Typeface.BOLD);
                viewHolder.text.setTextSize(TypedValue.COMPLEX_UNIT_PX, mResources.getDimension(R.dimen.monthyear_font_selected_size));
                viewHolder.text.setTextColor(mResources.getColor(R.color.monthyear_list_item_selected_color));
            } else {
                viewHolder.text.setTypeface(null, Typeface.NORMAL);
                viewHolder.text.setTextSize(TypedValue.COMPLEX_UNIT_PX, mResources.getDimension(R.dimen.monthyear_font_size));
                viewHolder.text.setTextColor(mResources.getColor(R.color.monthyear_list_item_not_selected_color));
            }
            return convertView;
        }

        private class ViewHolder {
            public TextView text;
        }
    }

    /**
     * Returns the live Calendar rather than a copy, so later taps change the object the caller
     * holds, and edits by the caller change the picker's state without refreshing the label or
     * lists.
     */
    public Calendar getSelectedDate() {
        return mSelectedDate;
    }
}
