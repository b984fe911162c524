/*
 * Reads an ads configuration XML rooted at "ads" and stores each setting through PreferencesAds
 * the moment its element closes. Top-level elements set the global on/off flag and the ads mode.
 * Each adsType element names its ad kind in a "name" attribute; the start listener keeps that name
 * in adType, and the listeners for the nested elements read it to choose which kind's preference
 * to write. This works because SAX fires an element's start before any of its children end.
 */
package com.daltetra.adssdk.parser;

import android.content.Context;
import android.sax.Element;
import android.sax.EndElementListener;
import android.sax.EndTextElementListener;
import android.sax.RootElement;
import android.sax.StartElementListener;
import android.util.Xml;

import com.daltetra.adssdk.core.PreferencesAds;
import com.daltetra.adssdk.utils.Log;
import com.daltetra.adssdk.utils.Utils;

import java.io.IOException;
import java.io.InputStream;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * @name: Parser for configuration Ads.
 */
public class ParseConfiguration {

    /**
     * Shared between the adsType start listener and its child listeners. If an adsType has no name
     * attribute, getValue returns null and the child listeners throw NullPointerException on
     * equalsIgnoreCase.
     */
    private String adType;

    /**
     * Reads the <ads> document and writes each value to PreferencesAds as soon as it is read. A
     * document that fails partway leaves the earlier values stored. Returns true only when
     * Xml.parse ends without a SAX, IO or number format error.
     */
    public boolean parse(InputStream xml, final Context context) {

        // Stays false unless Xml.parse returns normally.
        boolean result = false;

        try {

            RootElement mRootElement = new RootElement("ads");

            mRootElement.setStartElementListener(new StartElementListener() {

                public void start(Attributes attributes) {
                    Log.d("Ads configuration parsing");

                }
            });

            mRootElement.getChild("active").setEndTextElementListener(new EndTextElementListener() {

                public void end(String active) {
                    // Only the text "1" turns ads on; "true" or "0" both store false.
                    PreferencesAds.setAdsActive(context,active.equalsIgnoreCase("1"));
                }
            });

            mRootElement.getChild("adsMode").setEndTextElementListener(new EndTextElementListener() {

                public void end(String adMode) {
                    // adsMode must be a decimal integer. Otherwise Integer.parseInt throws
                    // NumberFormatException, which the catch below handles, ending the
                    // parse with false.
                    PreferencesAds.setAdsMode(context, Integer.parseInt(adMode));
                }
            });

            // Despite the variable name, this element covers every adsType entry, including
            // interstitial and sponsor.
            Element banners = mRootElement.getChild("adsType");

            banners.setStartElementListener(new StartElementListener() {

                public void start(Attributes attributes) {
                    adType = attributes.getValue("name");
                }
            });

            banners.getChild("active").setEndTextElementListener(new EndTextElementListener() {

                public void end(String active) {

                    // The kind name is compared ignoring case, so "Banner" matches; unknown kinds
                    // are skipped. Unlike ParseAd, only an exact "1" counts as active here.
                    if (adType.equalsIgnoreCase("banner")) {
                        PreferencesAds.setBannerActive(context,active.equals("1"));
                    } else if (adType.equalsIgnoreCase("interstitial")) {
                        PreferencesAds.setIntersitialActive(context,active.equals("1"));
                    } else if (adType.equalsIgnoreCase("sponsor")) {
                        PreferencesAds.setSponsorActive(context,active.equals("1"));
                    }

                }
            });

            banners.getChild("url").setEndTextElementListener(new EndTextElementListener() {

                public void end(String url) {

                    // Every kind's URL passes through Utils.formatUrlForAd before it is stored.
                    if (adType.equalsIgnoreCase("banner")) {
                        PreferencesAds.setBannerUrl(context,Utils.formatUrlForAd(url));
                    } else if (adType.equalsIgnoreCase("interstitial")) {
                        PreferencesAds.setIntersitialUrl(context,Utils.formatUrlForAd(url));
                    } else if (adType.equalsIgnoreCase("sponsor")) {
                        PreferencesAds.setSponsorUrl(context,Utils.formatUrlForAd(url));
                    }

                }
            });

            // Only banner and interstitial keep a display time; a sponsor displayTime is read and
            // ignored. Text that is not a decimal integer, such as "5s", throws
            // NumberFormatException and ends the parse with false.
            banners.getChild("displayTime").setEndTextElementListener(new EndTextElementListener() {

                public void end(String time) {

                    if (adType.equalsIgnoreCase("banner")) {
                        PreferencesAds.setBannerDisplayTime(context,Integer.parseInt(time));
                    } else if (adType.equalsIgnoreCase("interstitial")) {
                        PreferencesAds.setIntersitialDisplayTime(context,Integer.parseInt(time));
                    }

                }
            });

            // Same kinds and number rule as displayTime.
            banners.getChild("intervalTime").setEndTextElementListener(new EndTextElementListener() {

                @Override
                public void end(String interval) {

                    if (adType.equalsIgnoreCase("banner")) {
                        PreferencesAds.setBannerIntervalTime(context,Integer.parseInt(interval));
                    } else if (adType.equalsIgnoreCase("interstitial")) {
                        PreferencesAds.setIntersitialIntervalTime(context,Integer.parseInt(interval));
                    }
                }
            });

            // Stored as sent. ShowAdTask recognizes "up_down", "left_right" and "right_left"
            // case-sensitively, and any other value gives the bottom-up slide.
            banners.getChild("transitionType").setEndTextElementListener(new EndTextElementListener() {

                @Override
                public void end(String trans) {
                    if (adType.equalsIgnoreCase("banner")) {
                        PreferencesAds.setBannerTransitionType(context,trans);
                    } else if (adType.equalsIgnoreCase("interstitial")) {
                        PreferencesAds.setIntersitialTransitionType(context,trans);
                    }

                }
            });

            mRootElement.setEndElementListener(new EndElementListener() {
                @Override
                public void end() {
                    Log.d("ADS configuration parsed");

                }
            });

            // All the listeners above run synchronously within this call, on the calling thread.
            Xml.parse(xml, Xml.Encoding.UTF_8, mRootElement.getContentHandler());
            result = true;
        } catch (SAXException e) {
            e.printStackTrace();
        } catch (IOException io) {
            io.printStackTrace();
        } catch (NumberFormatException nfe) {
            nfe.printStackTrace();
        }

        return result;
    }
}
