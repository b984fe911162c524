/*
 * Builds an expandable list of cities grouped by the first character of their normalized name,
 * with an extra favourites group. The constructor classifies every city once into a SparseArray
 * keyed by character code. Because SparseArray keeps keys in ascending order, group positions
 * follow character order, and the favourites key '#' (35) sorts before letters. The group and
 * child callbacks all translate a group position into a key through keyAt, then read that group's
 * list.
 */
package com.daltetra.alsa.adapters;

import android.app.Activity;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.daltetra.alsa.R;
import com.daltetra.alsa.datamodel.CityDM;

import java.util.ArrayList;

/**
 * Expandable list adapter that groups the cities by their first letter, with the favourite cities first
 *
 */
public class CitiesAdapter extends BaseExpandableListAdapter {

  private Activity mActivity;

  private ArrayList<CityDM> mCities;

  private ArrayList<CityDM> mCitiesFav;

  /**
   * Key is the character code of a group's first character, with '#' reserved for favourites; each
   * value holds that group's cities in input order.
   */
  private SparseArray<ArrayList<CityDM>> mClassifiedCities;

  private LayoutInflater mInflater;

  public CitiesAdapter(Activity activity, ArrayList<CityDM> cities, ArrayList<CityDM> citiesFav) {
    mActivity = activity;
    mCities = cities;
    mCitiesFav = citiesFav;
    // Store the classified cities by letter
    mClassifiedCities = new SparseArray<ArrayList<CityDM>>();
    // Load the layout inflater to the attribute
    mInflater = mActivity.getLayoutInflater();
    classifyCities();
  }

  /**
   * Filled only once, from the constructor, so later changes to the lists passed in are not
   * reflected.
   */
  private void classifyCities() {
	  ArrayList<CityDM> listFavCitiesFinal = new ArrayList<CityDM>();
    if(mCitiesFav != null){
	    for(CityDM cityfav : mCitiesFav){
	    	for (CityDM cityList : mCities) {
	          // Favourites are matched by code against mCities, and the entry from mCities is the
	          // one kept. A favourite with no match adds nothing, and a duplicate code in either
	          // list adds repeated entries.
	          if(cityfav.getCode()==cityList.getCode()){
	        	  listFavCitiesFinal.add(cityList);
	          }
	        }
	    }
	    
	   // Stored even when empty, as long as mCitiesFav is non-null; getGroupView then hides the
	   // empty header.
	   mClassifiedCities.put((int) '#', listFavCitiesFinal);
    }
	    
    for (CityDM city : mCities) {
      // Grouping is case-sensitive: "avila" and "Avila" fall under keys 97 and 65 and form two
      // groups. An empty normalized name throws here.
      char letter = city.getNormalizedName().charAt(0);

      ArrayList<CityDM> group = mClassifiedCities.get(letter);
      if (group == null) {
        group = new ArrayList<CityDM>();
        group.add(city);
        mClassifiedCities.put(letter, group);
      } else {
        group.add(city);
      }
    }
  }

  @Override
  public Object getChild(int groupPosition, int childPosition) {
    // keyAt turns a position into a key in ascending order, for example keys {35, 65, 66} give
    // position 1 → 'A'.
    ArrayList<CityDM> group = mClassifiedCities.get(mClassifiedCities.keyAt(groupPosition));
    return group.get(childPosition);
  }

  @Override
  public long getChildId(int groupPosition, int childPosition) {
    ArrayList<CityDM> group = mClassifiedCities.get(mClassifiedCities.keyAt(groupPosition));
    // The city code is the child id, which is what hasStableIds relies on.
    return (group.get(childPosition)).getCode();
  }

  @Override
  public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
      ViewGroup parent) {
    ChildHolder holder;
    if (convertView == null) {
      convertView = mInflater.inflate(R.layout.item_cities_child, null);
      holder = new ChildHolder();

      holder.name = (TextView) convertView.findViewById(R.id.text);

      convertView.setTag(R.id.tag_holder, holder);
    } else {
      holder = (ChildHolder) convertView.getTag(R.id.tag_holder);
    }

    CityDM city = mClassifiedCities.get(mClassifiedCities.keyAt(groupPosition)).get(childPosition);
    holder.name.setText(city.getNormalizedName());

    // Tagged with the city so code receiving this row view can read the selected city back.
    convertView.setTag(R.id.tag_city, city);
    return convertView;
  }

  @Override
  public int getChildrenCount(int groupPosition) {
    ArrayList<CityDM> group = mClassifiedCities.get(mClassifiedCities.keyAt(groupPosition));
    return group == null ? 0 : group.size();
  }

  @Override
  public Object getGroup(int groupPosition) {
    return null;
  }

  @Override
  public int getGroupCount() {
    return mClassifiedCities.size();
  }

  @Override
  public long getGroupId(int groupPosition) {
    return groupPosition;
  }

  @Override
  public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
    GroupHolder holder;
    if (convertView == null) {
      convertView = mInflater.inflate(R.layout.item_cities_group, null);
      holder = new GroupHolder();

      holder.letter = (TextView) convertView.findViewById(R.id.text);

      convertView.setTag(holder);
    } else {
      holder = (GroupHolder) convertView.getTag();
    }
    // Hides headers of empty groups, which in practice means an empty favourites group.
    if (getChildrenCount(groupPosition) == 0) {
      convertView.setVisibility(View.GONE);
    } else {
      convertView.setVisibility(View.VISIBLE);
      if((char) mClassifiedCities.keyAt(groupPosition) == '#'){
    	  holder.letter.setText("FAV");
      }else{
    	  // Shows the key character uppercased, for example key 109 ('m') → "M".
    	  holder.letter.setText(("" + (char) mClassifiedCities.keyAt(groupPosition)).toUpperCase());
      }
    }

    return convertView;
  }

  @Override
  public boolean hasStableIds() {
    return true;
  }

  @Override
  public boolean isChildSelectable(int groupPosition, int childPosition) {
    return true;
  }

  private class GroupHolder {

    /** The group letter identifier */
    public TextView letter;
  }

  private class ChildHolder {

    /** The city name */
    public TextView name;
  }
}
