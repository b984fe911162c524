/*
 * Holds the tracking endpoint, whose string ends in a query-string marker, and the parameter keys
 * for app id, device id, MAC address and their MD5 and SHA-1 forms.
 */
package com.daltetra.mo2o_adv.constants;

public class Constants {

	public final static String url_mo2o_tracking = "http://api2.tracking.example/dashboard/log.php?";
	
	public final static String label_appId = "appId";
	
	public final static String label_udid = "udid";
	public final static String label_sha1_udid = "sha1_udid";
	public final static String label_md5_udid = "md5_udid";
	
	public final static String label_adv_networks_ids = "id";
	
	public final static String label_mac = "mac";
	public final static String label_md5_mac = "md5_mac";
	public final static String label_sha1_mac = "sha1_mac";
	
}
