package com.daltetra.alsa.app.domain.models.date;

/**
 * Each constant holds a SimpleDateFormat pattern, which toString returns. Declaration order is the
 * order in which DateModel.createDateModel tries the patterns.
 */
public enum FormatDateModel {
	//**************
	// FORMATOS
	// *************
	FORMAT_DATE_ES("dd/MM/yyyy HH:mm"),  // Este formato sera usado para mostrar la fecha en español
	/**
	 * Despite the name, this is month/day/year. DateModel.toString() uses it.
	 */
	FORMAT_DATE_ISO("MM/dd/yyyy"),  // Este sera el formato iso por defecto
	FORMAT_DATE_TIME_API("yyyy-MM-dd'T'HH:mm:ssZ"),
	FORMAT_DATE_API("yyyy-MM-dd"),
	FORMAT_DATE_ISO_ES("dd/MM/yyyy"),
	FORMAT_TIME_API("HH:mm"),
	FORMAT_GTM("ddMMyyyy"),
	FORMAT_DATE_MOVELIA("dd_MM_yyyy"),
	FORMAT_DATE_CUSTOM("EEE dd MMM");


	//**************
	// ATRIBUTOS
	// *************
	private final String formatDate;

	//**************
	// CONSTRUCTORES
	// **************
	FormatDateModel(String formatDate) {

		this.formatDate = formatDate;
	}

	//******************
	// METODOS PUBLICOS
	// *****************
	@Override
	public String toString() {

		// Returns the raw pattern so it can be passed directly to SimpleDateFormat.
		return formatDate;
	}

}
