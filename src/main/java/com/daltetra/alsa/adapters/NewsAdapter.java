/*
 * Fills the list of news with the platform's two-line rows: the base adapter inflates or recycles
 * the row, and getView then writes each item's title into the first line and its formatted date
 * into the second.
 */
package com.daltetra.alsa.adapters;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.daltetra.alsa.datamodel.NewsDM;

import java.util.List;

/**
 * News list rows: the title, with the publication date under it.
 */
public class NewsAdapter extends ArrayAdapter<NewsDM> {

	public NewsAdapter(Context context, List<NewsDM> news) {
		// The base adapter fills text1 from each item's toString; getView overwrites it with the
		// title.
		super(context, android.R.layout.simple_list_item_2, android.R.id.text1, news);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = super.getView(position, convertView, parent);
		// Both lines are set on every call, a missing date as empty text, so a recycled row never
		// keeps the previous item's date.
		NewsDM news = getItem(position);
		((TextView) row.findViewById(android.R.id.text1)).setText(news.getTitle());
		((TextView) row.findViewById(android.R.id.text2)).setText(news.getDate() == null ? ""
				: DateFormat.getDateFormat(getContext()).format(news.getDate().getTime()));
		return row;
	}
}
