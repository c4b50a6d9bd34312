/*
 * Shows a square logo whose face, eyes, nose, ears and hands are placed at fixed positions and
 * then shift and resize as the device tilts. onMeasure sets the shared scale from the width.
 * onLayout and the animation both use that scale to turn 1024-unit design coordinates into pixels.
 * While the view is attached, accelerometer and magnetic readings are turned into pitch and roll.
 * When either angle moves by more than 2 degrees, the parts are scaled and translated on top of
 * their laid-out positions.
 */
package com.dalrora.wallet.uikit.widget

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener2
import android.hardware.SensorManager
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.view.children
import com.dalrora.wallet.R
import com.dalrora.wallet.databinding.ViewLogoBinding
import kotlin.math.abs
import kotlin.math.min

/**
 * The view itself is the sensor listener, so this instance is the object registered and
 * unregistered with the sensor manager.
 */
class AppLogoView @JvmOverloads constructor(context: Context, val attrs: AttributeSet? = null, val defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), SensorEventListener2 {
    /**
     * With attachToRoot true, inflate adds the layout's views under this RelativeLayout and
     * returns this view, so the binding is made against the widget itself.
     */
    private val view = LayoutInflater.from(context).inflate(R.layout.view_logo, this, true)
    private val binding = ViewLogoBinding.bind(view)
    /**
     * Latest accelerometer and magnetic readings; each event replaces one of them, and the
     * rotation is computed from the most recent pair.
     */
    private var gravity = FloatArray(3)
    private var geomagnetic = FloatArray(3)
    /**
     * Pixels per design unit, set in onMeasure as measuredWidth / 1024; it stays 1 until the first
     * measure pass.
     */
    var scale = 1f
    var viewWidth = 0
    val viewSize = 256f
    val topMargin = 29.5f
    val leftMargin = 32f
    val bottomMargin = 28.5f

    val faceWidth = 158f
    val faceHeight = 162f
    val eyeTop = 37f
    val eyeLeft = 15f
    val noseBottom = 60f

    /**
     * Rest positions of the parts; calmuResult only reads index 1 of each array, the y value.
     */
    val initData = DataEntity(
        arrayOf(80f, 68f, 1f), arrayOf(518f, 68f, 1f),
        arrayOf(173f, 262f, 1f), arrayOf(400f, 262f, 1f),
        arrayOf(379f, 452f, 1f),
        arrayOf(81f, 476f, 1f), arrayOf(483f, 476f, 1f)
    )

    val xLeft = DataEntity(
        arrayOf(80f, 68f, 0.9f), arrayOf(518f, 68f, 1.1f),
        arrayOf(99f, 262f, 0.85f), arrayOf(330f, 262f, 1.15f),
        arrayOf(287f, 452f, 0.9f),
        arrayOf(81f, 476f, 0.8f), arrayOf(483f, 476f, 0.9f)
    )
    val xRight = DataEntity(
        arrayOf(80f, 68f, 1.1f), arrayOf(518f, 68f, 0.9f),
        arrayOf(241f, 262f, 1.15f), arrayOf(471f, 262f, 0.85f),
        arrayOf(470f, 452f, 0.9f),
        arrayOf(81f, 476f, 1.1f), arrayOf(483f, 476f, 0.8f)
    )

    /**
     * Targets for a positive pitch factor; the full vertical shift is the difference from initData
     * at index 1, e.g. 321 − 262 = 59 design units.
     */
    val yTop = DataEntity(
        arrayOf(80f, 52f, 1f), arrayOf(518f, 52f, 1f),
        arrayOf(173f, 321f, 1f), arrayOf(400f, 321f, 1f),
        arrayOf(379f, 517f, 1f),
        arrayOf(81f, 503f, 1f), arrayOf(483f, 503f, 1f)
    )

    /**
     * Targets for a zero or negative pitch factor; these y values are smaller than initData's,
     * e.g. 210 − 262 = −52, so the parts move up.
     */
    val yBottom = DataEntity(
        arrayOf(80f, 101f, 1f), arrayOf(518f, 101f, 1f),
        arrayOf(173f, 210f, 1f), arrayOf(400f, 210f, 1f),
        arrayOf(379f, 378f, 1f),
        arrayOf(81f, 447f, 1f), arrayOf(483f, 447f, 1f)
    )

    /**
     * Angles from the previous sensor event, updated on every event whether or not an animation
     * ran.
     */
    private var lastX = 0f
    private var lastY = 0f

    private var sensor: SensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    /**
     * getDefaultSensor returns null on devices that lack that sensor type.
     */
    private var magneticSensor: Sensor? = sensor.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)
    private var accelerometerSensor: Sensor? = sensor.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)

    // Layout coordinates are given in a 1024-unit design space and scaled to the measured width
    fun toRealSize(origin: Float): Int {
        // toInt truncates toward zero; at width 512 the scale is 0.5, so toRealSize(193f) gives
        // 96.
        return (origin*scale).toInt()
    }
    fun toRealSize(origin: Int): Int {
        return (origin*scale).toInt()
    }

    init {
        setupView()
    }

    private fun setupView() {
        if (isInEditMode){

        }
    }


    /**
     * Listening runs only while the view is attached, at the UI delay rate.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        sensor.registerListener(this, magneticSensor, SensorManager.SENSOR_DELAY_UI)
        sensor.registerListener(this, accelerometerSensor, SensorManager.SENSOR_DELAY_UI)
    }

    /**
     * Pairs with onAttachedToWindow, so each attach and detach cycle leaves no listener behind.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        sensor.unregisterListener(this, accelerometerSensor)
        sensor.unregisterListener(this, magneticSensor)
    }

    /**
     * An event from either sensor updates its array and then reruns the orientation calculation
     * with the latest values of both.
     */
    override fun onSensorChanged(event: SensorEvent?) {
        event?.let {
            if (it.sensor.type == Sensor.TYPE_MAGNETIC_FIELD) {
                geomagnetic = event.values
            }
            if (it.sensor.type == Sensor.TYPE_ACCELEROMETER) {
                gravity = event.values
            }
            calculateDegress()
        }
    }

    override fun onFlushCompleted(sensor: Sensor?) {
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {

    }

    /**
     * The parent measures first, then the view is forced into a square of the measured width and
     * the height spec is dropped; width 768 gives scale 0.75 and a 768×768 view.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        viewWidth = measuredWidth
        scale = measuredWidth / 1024f
        setMeasuredDimension(viewWidth, viewWidth)
    }

    /**
     * Sets the layout params of the view, and of every descendant when it is a ViewGroup, to its
     * measured size times scale; assigning layoutParams makes each view request a new layout.
     */
    private fun resizeChildSize(child: View) {
        if (child !is ViewGroup) {
            val params = child.layoutParams
            params.width =toRealSize(child.measuredWidth)
            params.height = toRealSize(child.measuredHeight)
            child.layoutParams = params
            return
        }

        val params = child.layoutParams
        params.width = toRealSize(child.measuredWidth)
        params.height = toRealSize(child.measuredHeight)
        child.layoutParams = params

        if (child.childCount > 0) {
            for (view in child.children) {
                resizeChildSize(view)
            }
        }
    }

    /**
     * After RelativeLayout has placed the children, each grandchild with a known id is laid out
     * again at scaled design coordinates, which overrides the XML rules. Only children of direct
     * ViewGroup children are visited, so the parts must sit one level down.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        if (childCount <= 0) return
        for (index in 0 until childCount) {
            val viewChild = getChildAt(index)
            if (viewChild is ViewGroup) {
                viewChild.children.forEach {
                    when(it.id){
                        R.id.layout_face -> {
                            // The face spans 193..831 by 201..853 design units; the eyes and nose
                            // inside it are then placed relative to the face, because layout
                            // coordinates are relative to the parent.
                            it.layout(toRealSize(193f), toRealSize(201f), toRealSize(831f), toRealSize(853f))
                            (it as ViewGroup).children.forEach { face ->
                                when(face.id){
                                    R.id.left_eye ->{
                                        face.layout(toRealSize(60.39f), toRealSize(151f), toRealSize(326.39f), toRealSize(374.9f))
                                    }
                                    R.id.right_eye ->{
                                        face.layout(toRealSize(310.39f), toRealSize(151f), toRealSize(576.39f), toRealSize(374.9f))
                                    }
                                    R.id.nose ->{
                                        face.layout(toRealSize(278.7f), toRealSize(352.48f), toRealSize(358.09003f), toRealSize(408.92f))
                                    }
                                }
                            }

                        }
                        R.id.left_ear -> {
                            it.layout(toRealSize(127f), toRealSize(118f), toRealSize(431f), toRealSize(433f))
                        }
                        R.id.right_ear -> {
                            it.layout(toRealSize(592f), toRealSize(118f), toRealSize(896f), toRealSize(433f))
                        }
                        R.id.left_hand -> {
                            it.layout(toRealSize(127f), toRealSize(541f), toRealSize(457f), toRealSize(910f))
                        }
                        R.id.right_hand ->{
                            it.layout(toRealSize(554f), toRealSize(541f), toRealSize(897f), toRealSize(910f))
                        }
                    }
                }
            }
        }
    }

    /**
     * Lets a caller stop listening while the view stays attached; the next onAttachedToWindow
     * registers again.
     */
    fun stop() {
        sensor.unregisterListener(this, accelerometerSensor)
        sensor.unregisterListener(this, magneticSensor)
    }


    /**
     * getOrientation fills azimuth, pitch and roll in radians; pitch drives the vertical movement
     * and roll the horizontal.
     */
    private fun calculateDegress() {
        val result = FloatArray(3)
        val r = FloatArray(9)
        SensorManager.getRotationMatrix(r, null, this.gravity, this.geomagnetic)
        SensorManager.getOrientation(r, result)
        val thetaY = Math.toDegrees(result[1].toDouble()).toFloat()
        val thetaX = Math.toDegrees(result[2].toDouble()).toFloat()


        // Pitch or roll must move more than 2 degrees since the previous event; 10° to 13°
        // triggers, but a drift of 1° per event never does, because lastX and lastY follow every
        // event.
        if (abs(thetaY - lastY) > 2 || abs(thetaX - lastX) > 2) {
            executeAnima(thetaY,thetaX)
        }

        lastX = thetaX
        lastY = thetaY
    }

    private var yProgress = 0f

    /**
     * Sets scale and translation on the bound parts; these are applied on top of the onLayout
     * positions, so no new layout pass runs.
     */
    private fun executeAnima(progressY:Float,xProgress:Float) {
        val maxSize = 3
        var curX = 0f
        var curY = 0f
        if (yProgress>0){
            curY = Math.min((progressY * maxSize/90f),1f)
        }else{
            curY = Math.max((progressY * maxSize/90f),-1f)
        }
        // Roll × 3 / 90 is clamped to ±1 and then multiplied by 0.1, so curX stays within ±0.1 and
        // reaches its full value at 30°; for example 15° gives 0.5 × 0.1 = 0.05.
        if (xProgress>0){
            curX = (Math.min((xProgress * maxSize/90f),1f))*0.1f
        }else{
            curX = (Math.max((xProgress * maxSize/90f),-1f))*0.1f
        }
        // For positive roll, left-side parts shrink and right-side parts grow. With curX 0.05 the
        // ears are 0.95 and 1.05, the right hand 1.1, the eyes 0.925 and 1.075, and the nose 0.95;
        // the nose uses |curX|, so it shrinks either way.
        binding.leftEar.scaleX = 1f - curX
        binding.leftEar.scaleY = 1f - curX
        binding.rightEar.scaleY = 1f + curX
        binding.rightEar.scaleX = 1f + curX
        binding.leftHand.scaleX = 1f - curX
        binding.leftHand.scaleY = 1f - curX
        binding.rightHand.scaleX = 1f + 2*curX
        binding.rightHand.scaleY = 1f + 2*curX
        binding.nose.scaleX = 1f - abs(curX)
        binding.nose.scaleY = 1f - abs(curX)
        binding.leftEye.scaleX = 1f - (curX*1.5).toFloat()
        binding.leftEye.scaleY = 1f - (curX*1.5).toFloat()
        binding.rightEye.scaleY = 1f + (curX*1.5).toFloat()
        binding.rightEye.scaleX = 1f + (curX*1.5).toFloat()
        // Horizontal shifts go against the sign of curX and are in pixels; curX 0.05 at scale 0.5
        // moves the nose by −11.5 and each eye by −8.75.
        if (curX<0){
            binding.nose.translationX = curX*-460*scale
            binding.leftEye.translationX = curX*-350*scale
            binding.rightEye.translationX = curX*-350*scale
        }else{
            binding.leftEye.translationX = curX*-350*scale
            binding.rightEye.translationX = curX*-350*scale
            binding.nose.translationX = curX*-460*scale
        }
        // A positive pitch factor moves the parts toward the yTop targets, otherwise toward
        // yBottom; calmuResult uses |curY|, so the direction comes only from which table is
        // picked.
        if (curY>0){
            binding.leftEye.translationY = calmuResult(yTop.eyeLeft,initData.eyeLeft,1,curY)
            binding.rightEye.translationY = calmuResult(yTop.eyeRight,initData.eyeRight,1,curY)
            binding.nose.translationY = calmuResult(yTop.nose,initData.nose,1,curY)
            binding.leftEar.translationY = calmuResult(yTop.earLeft,initData.earLeft,1,curY)
            binding.rightEar.translationY = calmuResult(yTop.earRight,initData.earRight,1,curY)
            binding.leftHand.translationY = calmuResult(yTop.handLeft,initData.handLeft,1,curY)
            binding.rightHand.translationY = calmuResult(yTop.handRight,initData.handRight,1,curY)
        }else{
            binding.leftEye.translationY = calmuResult(yBottom.eyeLeft,initData.eyeLeft,1,curY)
            binding.rightEye.translationY = calmuResult(yBottom.eyeRight,initData.eyeRight,1,curY)
            binding.nose.translationY = calmuResult(yBottom.nose,initData.nose,1,curY)
            binding.leftEar.translationY = calmuResult(yBottom.earLeft,initData.earLeft,1,curY)
            binding.rightEar.translationY = calmuResult(yBottom.earRight,initData.earRight,1,curY)
            binding.leftHand.translationY = calmuResult(yBottom.handLeft,initData.handLeft,1,curY)
            binding.rightHand.translationY = calmuResult(yBottom.handRight,initData.handRight,1,curY)
        }

    }

    /**
     * Returns (last[post] − init[post]) × min(|per|, 1) × scale, so the offset never goes past the
     * full table difference; 321 vs 262 with per 0.5 at scale 0.5 gives 59 × 0.5 × 0.5 = 14.75 px.
     */
    fun calmuResult(last: Array<Float>,init:Array<Float>, post: Int, per: Float):Float{
        return (last[post]-init[post]) * min(abs(per),1f)*scale
    }

    private var onOrientationListener: OnOrientationListener? = null
    /**
     * Stores the listener and replaces any earlier one.
     */
    fun setOnOrientationListener(onOrientationListener: OnOrientationListener) {
        this.onOrientationListener = onOrientationListener
        Log.e(TAG, "setOnOrientationListener: 接口设置完成")
    }

    interface OnOrientationListener{
        fun onOrientationChanged(x: Float)
    }

    val TAG = "LogoView"
}
