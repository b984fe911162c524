package com.daltetra.alsa.datamodel;

import com.google.gson.annotations.SerializedName;

/**
 * Data model class for instances of BPDiscount.
 * 
 */

public class BPDiscountDM {

	/*
	 * - 1 - Normal i también en algunos descuentos (como Telefónica y Monedero) es el tipo + Discount type por el que BusPlus pone
	 * el precio "normal" (en teoría sin descuento BP, pero como para algunos de estos tipos de descuentos el norma practicado por
	 * ALSA si es descontado con BP habrá que sumarle el descuento al precio "normal" para constrastarlo con la tarifa de descuento
	 * BP). - 2 - Telefónica. - 3 - Monedero BusPlus (warning Esto solo se verá en la petición sin token. En cuando pongamos en el
	 * token del usuario veremos las tarifas de su cuenta en modo Monedero en vez de estas tarifas "normales"). - 4 - Eurotaxi, el
	 * + Discount type que se ha llamado Eurotaxi es TAXI BUS!, tal cual.
	 */
	@SerializedName("discountType")
	private Integer mType;

	/*
	 * Puntos (si el úsuario tiene cuenta BP pararar en nº de los puntos que tiene y si no tiene cuenta el que gastaria en puntos con
	 * sus viajes). En cualquier caso si no hay puntos = 0.
	 */
	@SerializedName("points")
	private Integer mPoints;

	/*
	 * Precio en puntos (si el usuario tiene cuenta BP que simpre pondra 0, si no viene cuenta y si que lo ha pedido el precio en
	 * puntos - el valor será un entero, ¿se usará un campo Integer o un campo String? Con este campo podremos saber si el viaje ES
	 * canjeable por puntos).
	 */
	@SerializedName("netPrice")
	private Float mNetPrice;

	/* Nombre del discount */
	@SerializedName("discountName")
	private String mDiscountName;

	/* El % de descuento contra el precio normal sin descuento. */
	@SerializedName("discountPercentage")
	private Integer mDiscountPercentage;

	/* Precio con el descunto de BP aplicado */
	@SerializedName("totalPrice")
	private Float mTotalPrice;

	/*
	 * Disponibilidad para realizar la compra, con estos dos boleanos vamos a saber que formas de pago están disponibles para esta
	 * tarifa.
	 */
	/* Puede hacer la compra sin PayPal (la opción habilitada por defecto es Paypal, si esto está a dos la dejamos a true, si esto lo
	 * ponemos a cero (obcionalmente puedes no ponerlo área que por defecto sera false) tenemos que habilitador Deposito/Tarjeta) */
	private boolean mIsPaypalEnabled = false;
	/*
	 * Puede hacer la comca sin DYT/Tarjeta (normalmente a false indicando que se hace por PayPal) cuando a false habilitarás el
	 * formulario de tarjeta)
	 */
	private boolean mIsCardEnabled = false;

	/* Si se ha aplicado el seguro para el descuento seleccionado */
	private boolean mIsInsuranceApplied = false;

	/**
	 * Boxed Integer, so this is null when "discountType" is missing from the JSON. Check it before
	 * unboxing or comparing with ==.
	 */
	public Integer getmType() {
		return mType;
	}

	public void setmType(Integer mType) {
		this.mType = mType;
	}

	/**
	 * The field note says 0 means no points, but a missing "points" key still leaves this null.
	 */
	public Integer getmPoints() {
		return mPoints;
	}

	public void setmPoints(Integer mPoints) {
		this.mPoints = mPoints;
	}

	/**
	 * Float even though the field note describes the points price as a whole number. It is null
	 * when "netPrice" is missing.
	 */
	public Float getmNetPrice() {
		return mNetPrice;
	}

	public void setmNetPrice(Float mNetPrice) {
		this.mNetPrice = mNetPrice;
	}

	public String getmDiscountName() {
		return mDiscountName;
	}

	public void setmDiscountName(String mDiscountName) {
		this.mDiscountName = mDiscountName;
	}

	/**
	 * Null when "discountPercentage" is missing. Callers must handle that before doing arithmetic.
	 */
	public Integer getmDiscountPercentage() {
		return mDiscountPercentage;
	}

	public void setmDiscountPercentage(Integer mDiscountPercentage) {
		this.mDiscountPercentage = mDiscountPercentage;
	}

	/**
	 * The price with the BusPlus discount applied. It is null when "totalPrice" is missing, unlike
	 * BookingDM.getTotalPrice(), which defaults to 0.
	 */
	public Float getmTotalPrice() {
		return mTotalPrice;
	}

	public void setmTotalPrice(Float mTotalPrice) {
		this.mTotalPrice = mTotalPrice;
	}

	public boolean ismIsPaypalEnabled() {
		return mIsPaypalEnabled;
	}

	public void setmIsPaypalEnabled(boolean mIsPaypalEnabled) {
		this.mIsPaypalEnabled = mIsPaypalEnabled;
	}

	public boolean ismIsCardEnabled() {
		return mIsCardEnabled;
	}

	public void setmIsCardEnabled(boolean mIsCardEnabled) {
		this.mIsCardEnabled = mIsCardEnabled;
	}

	/**
	 * Defaults to false. Nothing in this class ties it to BookingDM's insurance flags.
	 */
	public boolean ismIsInsuranceApplied() {
		return mIsInsuranceApplied;
	}

	public void setmIsInsuranceApplied(boolean mIsInsuranceApplied) {
		this.mIsInsuranceApplied = mIsInsuranceApplied;
	}
}
