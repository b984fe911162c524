package com.daltetra.alsa.utils;

import com.daltetra.alsa.datamodel.BPDiscountDM;

import java.util.Comparator;

/**
 * Orders bus plus discounts by their percentage, lowest first.
 */
public class ComparatorBPDiscounts implements Comparator<BPDiscountDM> {

	@Override
	public int compare(BPDiscountDM first, BPDiscountDM second) {
		return first.getmDiscountPercentage().compareTo(second.getmDiscountPercentage());
	}
}
