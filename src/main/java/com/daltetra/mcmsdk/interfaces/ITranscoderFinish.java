package com.daltetra.mcmsdk.interfaces;

import com.daltetra.mcmsdk.datamodel.AlertVersionData;

/**
 * Interface used to return the values read from the transcoder.
 *
 */
public interface ITranscoderFinish {

	/**
	 * Any argument may be null when the server response lacked that part or held a JSON null.
	 */
	void onFinishParseTranscoder(String strTranscoder, AlertVersionData dataAlert, String strConfiguration);
}
