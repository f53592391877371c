/*
 * Sends each ValueAnimator frame to one of five handlers picked by the integer a, casting the
 * stored b to the type that handler takes; a mismatched pair throws ClassCastException on the
 * first update.
 */
package com.google.android.material.motion

import android.animation.ValueAnimator
import android.app.Activity
import android.graphics.drawable.Drawable
import android.view.View

import com.facebook.fresco.animation.drawable.animator.AnimatedDrawable2ValueAnimatorHelper
import com.google.android.material.internal.ClippableRoundedCornerLayout
import com.google.android.material.navigation.DrawerLayoutUtils

import io.intercom.android.sdk.utilities.BackgroundUtils

import drawer.DrawerLayoutHost

public class a_2(
  @JvmField public val b: Any,
  @JvmField public val a: Int,
) : ValueAnimator.AnimatorUpdateListener {
  // Forwards the update to the handler selected by a, with b as its target.
  override fun onAnimationUpdate(animation: ValueAnimator): Unit {
    // Any a outside 0 to 3 falls to the Activity branch.
    when (a) {
      0 -> MaterialMainContainerBackHelper.a(b as ClippableRoundedCornerLayout, animation)
      1 -> DrawerLayoutUtils.a(b as DrawerLayoutHost, animation)
      2 -> BackgroundUtils.a(animation, b as View)
      3 -> AnimatedDrawable2ValueAnimatorHelper.a(b as Drawable, animation)
      else -> {
        val activity: Activity = b as Activity
        // The animated value must be an Int, and a null window skips the write.
        activity.getWindow()?.statusBarColor = animation.animatedValue as Int
      }
    }
  }
}
