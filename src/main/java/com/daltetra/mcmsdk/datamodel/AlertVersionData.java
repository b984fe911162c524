package com.daltetra.mcmsdk.datamodel;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltetra.mcmsdk.controllers.Tracker;
import com.daltetra.mcmsdk.interfaces.IAlertVersionAction;
import com.daltetra.mcmsdk.utils.CompareVersions;
import com.daltetra.mcmsdk.utils.Log;
import com.daltetra.mcmsdk.utils.Utils;

import java.io.Serializable;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Esta clase representa los datos de la alerta que puede mostrarse en la app para avisar
 * al usuario de una nueva versión de la app.
 *
 */
public class AlertVersionData implements Serializable {

	public static final String TAG = AlertVersionData.class.getSimpleName();
	
	/**
	 * Each of these flags counts as on only when it equals 1; any other value, including the
	 * default 0, is off.
	 */
	private int activeAlert;
	private int activeButtonContinue;
	private int activeButtonUpdate;
	
	/**
	 * ConfigData fills these through Gson by field name, so renaming a field stops it being read
	 * from the config.
	 */
	private String appVersion;
	private String urlUpdate;
	private String messageAlert;
	private transient Bitmap iconApp;
	private String titleAlert;
	private String iconAlert;
	private String updateButtonText;
	private String continueButtonText;

	
	public int isActiveAlert() {
		return activeAlert;
	}
	public int isActiveButtonContinue() {
		return activeButtonContinue;
	}
	public int isActiveButtonUpdate() {
		return activeButtonUpdate;
	}
	public String getAppVersion() {
		return appVersion;
	}
	public String getMessageAlert() {
		return messageAlert;
	}
	public String getUrlUpdate() {
		return urlUpdate;
	}
	public String getTitleAlert() {
		return titleAlert;
	}
	public String getIconAlert() {
		return iconAlert;
	}
    public Bitmap getIconApp(){
        return iconApp;
    }
    public String getContinueButtonText() {
		return continueButtonText;
	}
	public String getUpdateButtonText() {
		return updateButtonText;
	}

	public void setActiveAlert(int activeAlert) {
		this.activeAlert = activeAlert;
	}
	public void setActiveButtonContinue(int activeButtonContinue) {
		this.activeButtonContinue = activeButtonContinue;
	}
	public void setActiveButtonUpdate(int activeButtonUpdate) {
		this.activeButtonUpdate = activeButtonUpdate;
	}
	public void setAppVersion(String appVersion) {
		this.appVersion = appVersion;
	}
	public void setMessageAlert(String messageAlert) {
		this.messageAlert = messageAlert;
	}
	public void setUrlUpdate(String urlUpdate) {
		this.urlUpdate = urlUpdate;
	}
	public void setTitleAlert(String titleAlert) {
		this.titleAlert = titleAlert;
	}
	public void setIconAlert(String iconAlert) {
		this.iconAlert = iconAlert;
	}

    public void setIconApp(Bitmap icon){
        this.iconApp = icon;
    }
	public void setContinueButtonText(String continueButtonText) {
		this.continueButtonText = continueButtonText;
	}
	public void setUpdateButtonText(String updateButtonText) {
		this.updateButtonText = updateButtonText;
	}

	/**
	 * Abre el navegador para actualizar la app
	 */
	private void actualizarApp(Context context){
        // FLAG_ACTIVITY_NEW_TASK lets the browser start even when the context passed in is not an
        // Activity.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(Uri.parse(urlUpdate));
    	context.startActivity(intent);
	}
	
	/**
	 * Obtiene el texto del botón de continuar
	 * @param context contexto necesario para obtener la cadena de los strings.xml
	 * @return texto del botón de continuar
	 */
	private String getTextButtonContinue(Context context) {
		// A null or empty text is replaced by the app string, or "Continuar" if there is none. The
		// result is stored back, so the getter returns it afterwards too.
		if ((continueButtonText == null) || (continueButtonText.isEmpty())) {
			continueButtonText = Utils.getString(
					context, "alert_version_cancel", "Continuar");
		}
		return continueButtonText;
	}

	/**
	 * Obtiene el texto del botón de actualizar
	 * @param context contexto necesario para obtener la cadena de los strings.xml
	 * @return texto del botón de actualizar
	 */
	private String getTextButtonUpdate(Context context) {
		// Same rule as the continue text, using "alert_version_ok" and the fallback "Actualizar".
		if ((updateButtonText == null) || (updateButtonText.isEmpty())) {
			updateButtonText = Utils.getString(
					context, "alert_version_ok", "Actualizar");
		}
		return updateButtonText;
	}

	/**
	 * Muestra el dialog customizado de alerta por una nueva versión de la app.
	 * @param activity Activity activa
	 * @param context Contexto
	 * @param iAlertVersionAction Interfaz con los métodos para interactuar con los botones
	 * del diálogo
	 */
	private void showAlertCustom(final Activity activity, final Context context,
								 final IAlertVersionAction iAlertVersionAction) {
		// Crea el dialog con el layout customizado.
		final Dialog updateVersion = new Dialog(activity);
		updateVersion.requestWindowFeature(Window.FEATURE_NO_TITLE);
		updateVersion.setContentView(
				Utils.getResourceIdentifier(context, "mt_dialog_ok_cancel_view", "layout"));

		// Modifica el título y el mensaje
		final TextView titulo = ((TextView) updateVersion.findViewById(
				Utils.getResourceIdentifier(context, "dialog_title", "id")));
		titulo.setText(titleAlert);

		final TextView mensaje = ((TextView) updateVersion.findViewById(
				Utils.getResourceIdentifier(context, "dialog_message", "id")));
		mensaje.setText(Html.fromHtml(messageAlert));

		// Modifica el botón de continuar
		final Button btnOk = ((Button) updateVersion.findViewById(
				Utils.getResourceIdentifier(context, "ok", "id")));
		btnOk.setVisibility(View.GONE); // por defecto está invisible
		// The view with id "ok" carries the continue action, and the one with id "cancel" carries
		// the update action.
		if(activeButtonContinue == 1) {
			btnOk.setText(getTextButtonContinue(context));
			btnOk.setVisibility(View.VISIBLE);
			btnOk.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					updateVersion.dismiss();
					if (iAlertVersionAction != null) {
						iAlertVersionAction.onAlertVersionContinue();
					}
				}
			});
		}

		// Modifica el botón de actualizar.
		final Button btnUpdate = ((Button) updateVersion.findViewById(
				Utils.getResourceIdentifier(context, "cancel", "id")));
		btnUpdate.setVisibility(View.GONE); // por defecto está invisible
		if (activeButtonUpdate == 1) {
			btnUpdate.setText(getTextButtonUpdate(context));
			btnUpdate.setVisibility(View.VISIBLE);
			btnUpdate.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Opens the update URL, then finishes the host activity before the callback
					// runs, so the callback must not rely on that activity staying alive.
					actualizarApp(context);
					activity.finish();
					if (iAlertVersionAction != null) {
						iAlertVersionAction.onAlertVersionUpdate();
					}
				}
			});
		}

		// Fija si se podrá cancelar el mostrar la alerta.
		if((activeButtonUpdate == 1) || (activeButtonContinue == 1)) {
			// With any button shown, back and outside taps cannot close the dialog; the user must
			// pick a button.
			updateVersion.setCancelable(false);
		} else {
			// With no button, cancelling is the only way out, and cancelling ends the whole
			// process.
			updateVersion.setCancelable(true);
			updateVersion.setOnCancelListener(new DialogInterface.OnCancelListener() {

				@Override
				public void onCancel(DialogInterface dialog) {
					System.exit(0);
				}
			});
		}

		// Muestra el dialog.
		updateVersion.show();


		// The icon loads after show(), so the dialog first appears without it.
		ThreadPoolExecutor PoolIcon = new ThreadPoolExecutor(3, 5, 15, TimeUnit.SECONDS,
				new ArrayBlockingQueue<Runnable>(5));

		// Descarga el icono en segundo plano y lo muestra en el hilo de UI.
		PoolIcon.execute(new Runnable() {
			@Override
			public void run() {
				final Bitmap iconApp = Utils.getBitmapFromURL(iconAlert);
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						final ImageView ivIcon = ((ImageView)updateVersion.findViewById(
								Utils.getResourceIdentifier(context, "icon", "id")));
						// A custom layout without an "icon" view is allowed; the downloaded bitmap
						// is then dropped.
						if(ivIcon != null){
							ivIcon.setImageBitmap(iconApp);
							ivIcon.setVisibility(View.VISIBLE);
						}
					}
				});
			}
		});
		PoolIcon.shutdown();
	}

	/**
	 * Muestra el dialog por defecto de alerta por una nueva versión de la app.
	 * @param activity Activity activa
	 * @param context Contexto
	 * @param iAlertVersionAction Interfaz con los métodos para interactuar con los botones
	 * del diálogo
	 */
	private void showAlertDialog(final Activity activity, final Context context,
								 final IAlertVersionAction iAlertVersionAction) {
		AlertDialog.Builder alertDialogBuilder = null;
		String tituloDialog = Utils.getString(context, "alert_version_title", 
				"Alerta Versión");
        alertDialogBuilder = new AlertDialog.Builder(activity);
        alertDialogBuilder.setTitle(tituloDialog);
        alertDialogBuilder.setMessage(Html.fromHtml(messageAlert));
		// Continue maps to the positive button and update to the negative one.
		if(activeButtonContinue == 1) {
			alertDialogBuilder.setPositiveButton(getTextButtonContinue(context),
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							if (iAlertVersionAction != null) {
								iAlertVersionAction.onAlertVersionContinue();
							}
						}
					});
		}
		if(activeButtonUpdate == 1) {
			alertDialogBuilder.setNegativeButton(getTextButtonUpdate(context),
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							actualizarApp(context);
							activity.finish();
							if (iAlertVersionAction != null) {
								iAlertVersionAction.onAlertVersionUpdate();
							}
						}
					});
		}
		// Same cancel rule as the custom dialog: it is cancelable only when no button is shown,
		// and cancelling exits the process.
		if((activeButtonUpdate == 1) || (activeButtonContinue == 1)) {
			alertDialogBuilder.setCancelable(false);
		} else {
			alertDialogBuilder.setCancelable(true);
			alertDialogBuilder.setOnCancelListener(new DialogInterface.OnCancelListener() {

				@Override
				public void onCancel(DialogInterface dialog) {
					System.exit(0);
				}
			});
		}
		alertDialogBuilder.show();
	}
	
	
	/**
	 * Muestra la alerta de nueva versión si procede.
	 * @param activity Activity activa
	 * @param context Contexto
	 * @param iAlertVersionAction Interfaz con los métodos para interactuar con los botones 
	 * del diálogo
	 */
	public void showAlert(final Activity activity, final Context context,
						  final IAlertVersionAction iAlertVersionAction) {
		try {
			Tracker ga = Tracker.getInstance(context);
			String currentVersion = ga.getmApplication().getmAppVersion();
			// The alert shows only when activeAlert is 1, CompareVersions.str1BiggerStr2 accepts
			// appVersion against the installed version, and there is a message. Otherwise the
			// listener gets false.
			Log.i(TAG, "Version de la App: " + currentVersion +
					" versión de la alerta " + appVersion);
			// La versión de la app es menor que la de la alerta, se muestra
			if((activeAlert == 1) && 
					(CompareVersions.str1BiggerStr2(appVersion, currentVersion)) &&
					(messageAlert != null)) {
				int resIdDialog = Utils.getResourceIdentifier(context, "mt_dialog_ok_cancel_view", "layout");
				// Si no hay layout personalizado del dialog se usa el default.
				if (resIdDialog == 0) {
					showAlertDialog(activity, context, iAlertVersionAction);
				} else {
					showAlertCustom(activity, context, iAlertVersionAction);
				}
				// True is reported as soon as the dialog is shown, before the user presses
				// anything.
				if (iAlertVersionAction != null) {
					iAlertVersionAction.onAlertVersionShowed(true);
				}
			} else {
				if(iAlertVersionAction != null) {
					iAlertVersionAction.onAlertVersionShowed(false);
				}
			}
		} catch(Exception x){
			// Any exception while checking or building the dialog reports false to the listener
			// instead of propagating.
			if(iAlertVersionAction != null) {
				iAlertVersionAction.onAlertVersionShowed(false);
			}
			x.printStackTrace();
		}
	}

	@Override
	public String toString() {
		// Title, icon and button texts are left out of this text.
		return "AlertVersionData [activeAlert=" + activeAlert
				+ ", appVersion=" + appVersion 
				+ ", messageAlert=" + messageAlert
				+ ", activeButtonContinue=" + activeButtonContinue
				+ ", activeButtonUpdate=" + activeButtonUpdate
				+ ", urlUpdate=" + urlUpdate
				+ "]";
	}
}
