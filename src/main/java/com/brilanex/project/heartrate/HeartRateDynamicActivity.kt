/*
 * Sets an activity's content to the root of a binding that the viewBinding getter inflates through
 * the activity's layoutInflater.
 */
package com.brilanex.project.heartrate

import android.app.Activity
import android.os.Bundle
import com.brilanex.project.databinding.ActivityHeartRateDynamicBinding

class HeartRateDynamicActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding
        // Only this read's root is displayed, so bindings from later reads of viewBinding hold
        // views that are not on screen.
        setContentView(viewBinding.root)
    }

    // Each access inflates a new binding.
    val viewBinding: ActivityHeartRateDynamicBinding
        get() {
            val binding: ActivityHeartRateDynamicBinding = ActivityHeartRateDynamicBinding.inflate(layoutInflater)

            return binding
        }
}
