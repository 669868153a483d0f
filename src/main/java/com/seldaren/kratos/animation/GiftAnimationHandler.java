/*
 * Groups the gift animations so the caller can drive them together. The constructor creates each
 * one, and update, present, clearDrawingAnimation and stopAndClear pass the call on to them in
 * turn. The add and make methods each start a show on one animation; car, plane and generic gifts
 * all go through FrameGiftAnimation.makeCar with this handler passed along. The particle and
 * libgdx handlers are not created here. They arrive through setters, which also hand them to the
 * received gifts animation.
 */
package com.seldaren.kratos.animation;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.seldaren.kratos.KratosApplication;
import com.seldaren.kratos.data.api.socket.response.GiftBoxResponse;
import com.seldaren.kratos.util.ScreenUtil;

public class GiftAnimationHandler {

	private Context context;
	BagAnimation bagAnimation;
	SlantingFlyAnimation slantingFlyAnimation;
	FrameGiftAnimation carAnimation;
	FrameGiftAnimation planeAnimation;
	ShowRecGiftsAnimation showRecGiftsAnimation;
	BoxAnimation boxAnimation;
	SuperCarTitleAnimation superCarTitleAnimation;
	KingGiftAnimation kingGiftAnimation;
	TitleAnimation titleAnimation;
	FrameGiftAnimation giftAnimation;
	/**
	 * Set only through setLibgdxAnimationHandler, and null until then.
	 */
	LibgdxAnimationHandler libgdxAnimationHandler;
	/**
	 * Null until setParticleAnimationHandler runs; makeXing needs it set.
	 */
	ParticleAnimationHandler particleAnimationHandler;
	public GiftAnimationHandler() {
		super();
		// Every animation field is set once this returns, so update, present and
		// clearDrawingAnimation call them without null checks.
		init();
	}

	public void setmAnimationThreadHandler() {
	}

	private void init() {
		context = KratosApplication.getAppContext();
		bagAnimation = new BagAnimation();
		slantingFlyAnimation = new SlantingFlyAnimation();
		// Car, plane and generic gifts each get a separate FrameGiftAnimation instance.
		carAnimation = new FrameGiftAnimation();
		planeAnimation = new FrameGiftAnimation();
		showRecGiftsAnimation = new ShowRecGiftsAnimation();
		boxAnimation = new BoxAnimation();
		superCarTitleAnimation = new SuperCarTitleAnimation();
		kingGiftAnimation = new KingGiftAnimation();
		titleAnimation = new TitleAnimation();
		giftAnimation =new FrameGiftAnimation();
	}

	public void clearDrawingAnimation() {
		bagAnimation.clearDrawingAnimation();
		slantingFlyAnimation.clearDrawingAnimation();
		carAnimation.clearDrawingAnimation();
		planeAnimation.clearDrawingAnimation();
		showRecGiftsAnimation.clearDrawingAnimation();
		boxAnimation.clearDrawingAnimation();
		superCarTitleAnimation.clearDrawingAnimation();
		kingGiftAnimation.clearDrawingAnimation();
		titleAnimation.clearDrawingAnimation();
		giftAnimation.clearDrawingAnimation();
	}

	public final void stopAndClear() {

		// Each animation is null-checked before its stopAndClear call.
		if (bagAnimation != null) {
			bagAnimation.stopAndClear();
		}

		if(slantingFlyAnimation != null) {
		}

		if (carAnimation != null) {
			carAnimation.stopAndClear();
		}
		if (planeAnimation != null) {
			planeAnimation.stopAndClear();
		}

		if (boxAnimation != null) {
			boxAnimation.stopAndClear();
		}

		if (showRecGiftsAnimation != null) {
			showRecGiftsAnimation.stopAndClear();
		}

		if (superCarTitleAnimation != null) {
			superCarTitleAnimation.stopAndClear();
		}

		if (kingGiftAnimation != null) {
			kingGiftAnimation.stopAndClear();
		}

		if (titleAnimation !=null) {
			titleAnimation.stopAndClear();
		}
		if (giftAnimation !=null) {
			giftAnimation.stopAndClear();
		}
	}

	/**
	 * Advances every animation by deltaMs; the drawing order comes from present, not from this
	 * order.
	 */
	public final void update(float deltaMs) {
		bagAnimation.update(deltaMs);
		slantingFlyAnimation.update(deltaMs);
		carAnimation.update(deltaMs);
		planeAnimation.update(deltaMs);
		showRecGiftsAnimation.update(deltaMs);
		boxAnimation.update(deltaMs);
		superCarTitleAnimation.update(deltaMs);
		kingGiftAnimation.update(deltaMs);
		titleAnimation.update(deltaMs);
		giftAnimation.update(deltaMs);
	}

	/**
	 * Draws on the canvas in this order, and each later Canvas draw lands over earlier ones, so
	 * received gifts sit at the bottom and the generic gift on top.
	 */
	public final void present(Canvas cas, float deltaMs) {
		showRecGiftsAnimation.present(cas,deltaMs);
		bagAnimation.present(cas,deltaMs);
		slantingFlyAnimation.present(cas,deltaMs);
		carAnimation.present(cas, deltaMs);
		planeAnimation.present(cas, deltaMs);
		boxAnimation.present(cas, deltaMs);
		superCarTitleAnimation.present(cas, deltaMs);
		kingGiftAnimation.present(cas, deltaMs);
		titleAnimation.present(cas, deltaMs);
		giftAnimation.present(cas, deltaMs);
	}

	public final void setParticleAnimationHandler(
			ParticleAnimationHandler particleAnimationHandler) {
		this.particleAnimationHandler = particleAnimationHandler;
		// Passes the same handler on to showRecGiftsAnimation.
		this.showRecGiftsAnimation.setParticleAnimationHandler(particleAnimationHandler);
	}
	
	public final void setLibgdxAnimationHandler(LibgdxAnimationHandler libgdxAnimationHandler) {
		this.libgdxAnimationHandler = libgdxAnimationHandler;
		this.showRecGiftsAnimation.setLibgdxAnimationHandler(libgdxAnimationHandler);
	}

	public void addBag(PropsShowData propsShowData) { bagAnimation.makeBag(propsShowData);
	}

	public void addSlantingFlay() {
		slantingFlyAnimation.startFly();
	}

	public void addCar(PropsShowData propsShowData,String propsLongDescription,boolean imgUseFrontPath) {
		carAnimation.makeCar(propsShowData,propsLongDescription,imgUseFrontPath,this);
	}

	public void addGift(PropsShowData propsShowData,String propsLongDescription,boolean imgUseFrontPath) {
		giftAnimation.makeCar(propsShowData,propsLongDescription,imgUseFrontPath,this);
	}

	public void showRecGift(PropsShowData recGiftShowData) {
		showRecGiftsAnimation.showRecGift(recGiftShowData);
	}

	public void addPlane(PropsShowData propsShowData,String propsLongDescription,boolean imgUseFrontPath) {
		planeAnimation.makeCar(propsShowData,propsLongDescription,imgUseFrontPath,this);
	}

	/**
	 * Uses the particle handler given in this call rather than the stored field.
	 */
	public void makeTreasureBox(ParticleAnimationHandler particleAnimationHandler,GiftBoxResponse giftBox) {
		boxAnimation.makeTreasureBox(particleAnimationHandler,giftBox);
	}

	public void makeSuperCarTitle(PropsShowData showData,String images) {
		// Passes a duration of 0.0F; the three-argument overload takes an explicit value.
		this.superCarTitleAnimation.makeSuperCarTitle(showData,images,0.0F);
	}

	public void makeSuperCarTitle(PropsShowData showData,String images,float durtionSencond) {
		this.superCarTitleAnimation.makeSuperCarTitle(showData,images,durtionSencond);
	}

	public void addKingGift(PropsShowData propsShowData, AnimationEndListener animationEndListener) {
		kingGiftAnimation.makeKingGift(propsShowData,animationEndListener);
	}

	public void makeZhongQingTitle(PropsShowData showData, AnimationEndListener animationEndListener) {

	}

	/**
	 * Requires setParticleAnimationHandler to have run first, since the handler field is null
	 * until then.
	 */
	public void makeXing(Bitmap bitmap) {
		particleAnimationHandler.makeRealHeart(bitmap);
	}

	public void makeLoveGuardian(PropsShowData showData,AnimationEndListener animationEndListener) {
	}

	public void addTitle(PropsShowData showData) {
		  // Centers the title horizontally and places it 110 dp above the vertical center: on a
		  // 1080 by 1920 screen where dp2px(110.0F) gives 330, the title goes to (540, 960 - 330 =
		  // 630).
		  titleAnimation.addTitle(showData, ScreenUtil.getScreenWidth()/2, ScreenUtil.getScreenHeight() / 2 - ScreenUtil.dp2px(110.0F));
	}

	
}
