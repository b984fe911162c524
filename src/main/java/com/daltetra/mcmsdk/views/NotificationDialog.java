/*
 * Shows a dialog with no window title, built from a layout looked up by name, with an optional
 * title, a message and zero, one or two buttons. The constructor that is called sets tipoDialog:
 * the four-argument form leaves it at 0 (no buttons), the five-argument form sets 1 and stores the
 * OK text, and the six-argument form sets 2 and stores both texts. onCreate reads these fields to
 * fill the views and wires the button clicks to the OnCLick listener. The click handlers call the
 * listener with no null check, so setListener must be called before a button can be tapped.
 */
package com.daltetra.mcmsdk.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.daltetra.mcmsdk.utils.Utils;

/**
 * Clase de Dialogo de Ok y Cancel
 *
 */
public class NotificationDialog extends Dialog {
    
    private Button btnOk;
    private Button btnCerrar;
    private OnCLick listeners;
    private String titulo;
    private String mensaje;
    private String txtBtnOk;
    private String txtBtnCancel;
    /**
     * Chooses the button layout in onCreate; the default of 0 means no buttons, and the values
     * match TIPO_DIALOGO.
     */
    private int tipoDialog = 0;
    
    /**
     * Named values for tipoDialog; the switch in onCreate tests the same numbers as literals.
     */
    public interface TIPO_DIALOGO {
        int SIN_BOTONES = 0;
        int UN_BOTON = 1;
        int DOS_BOTONES = 2;
    }
    
    public NotificationDialog(Context context, int theme, String titulo, String mensaje) {
        super(context, theme);
        try {
            // Stores the HTML-rendered text as a plain string; if the conversion throws, the field
            // stays null and onCreate hides the title.
            this.titulo = Html.fromHtml(titulo).toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            this.mensaje = Html.fromHtml(mensaje).toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because Android rejects window feature requests once
        // content has been added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(Utils.getResourceIdentifier(getContext(), "mt_dialog_ok_cancel_view", "layout"));
        // The title view is hidden for a null or empty title, for example when a caller passes "".
        if (this.titulo != null && !this.titulo.equalsIgnoreCase("")) {
            ((TextView) findViewById(Utils.getResourceIdentifier(getContext(), "dialog_title", "id"))).setVisibility(View.VISIBLE);
            ((TextView) findViewById(Utils.getResourceIdentifier(getContext(), "dialog_title", "id"))).setText(this.titulo);
        } else {
            ((TextView) findViewById(Utils.getResourceIdentifier(getContext(), "dialog_title", "id"))).setVisibility(View.GONE);
        }
        ((TextView) findViewById(Utils.getResourceIdentifier(getContext(), "dialog_message", "id"))).setText(this.mensaje);
        btnOk = (Button) findViewById(Utils.getResourceIdentifier(getContext(), "ok", "id"));
        btnCerrar = (Button) findViewById(Utils.getResourceIdentifier(getContext(), "cancel", "id"));
        // Case 0 and any unexpected value hide both buttons.
        switch (tipoDialog) {
            case 0:
            default:
                btnOk.setVisibility(View.GONE);
                btnCerrar.setVisibility(View.GONE);
                break;
            // One button: only ok is shown, with txtBtnOk as its text, and a tap goes to
            // btn1Click.
            case 1:
                btnCerrar.setVisibility(View.GONE);
                btnOk.setText(txtBtnOk);
                btnOk.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        listeners.btn1Click();
                    }
                });
                
                break;
            // Two buttons: ok calls btn1Click and cancel calls btn2Click. Neither handler
            // dismisses the dialog itself.
            case 2:
                btnOk.setText(txtBtnOk);
                
                btnOk.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        listeners.btn1Click();
                    }
                });
                
                btnCerrar.setText(txtBtnCancel);
                btnCerrar.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        listeners.btn2Click();
                    }
                });
                
                break;
        }
        
    }
    
    /**
     * Takes effect for taps even after show, since the handlers read the field when clicked.
     */
    public void setListener(OnCLick listeners) {
        this.listeners = listeners;
    }
    
    /**
     * btn1Click is for the ok button and btn2Click is for the cancel button.
     */
    public interface OnCLick {
        public void btn1Click();
        
        public void btn2Click();
        
    }
    
    public NotificationDialog(Context context, int theme, String titulo, String mensaje, String txtBtnOk) {
        super(context, theme);
        // Selects the single-button layout; txtBtnCancel stays null and is not used.
        this.tipoDialog = TIPO_DIALOGO.UN_BOTON;
        try {
            this.titulo = Html.fromHtml(titulo).toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            this.mensaje = Html.fromHtml(mensaje).toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.txtBtnOk = txtBtnOk;
    }
    
    public NotificationDialog(Context context, int theme, String titulo, String mensaje, String txtBtnOk, String txtBtnCancel) {
        super(context, theme);
        // Selects the two-button layout, which uses both button texts.
        this.tipoDialog = TIPO_DIALOGO.DOS_BOTONES;
        try {
            this.titulo = Html.fromHtml(titulo).toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            this.mensaje = Html.fromHtml(mensaje).toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.txtBtnOk = txtBtnOk;
        this.txtBtnCancel = txtBtnCancel;
    }
    
}
