/*
 * Activity that shows the sensor debug layout through view binding and then inspects the host of
 * the URI that launched it.
 */
package com.miratec.landador.sensor

import android.os.Bundle
import android.view.LayoutInflater

import androidx.appcompat.app.AppCompatActivity

import com.miratec.landador.sensor.databinding.SensorActivityDebugBinding

class SensorDebugActivity : AppCompatActivity() {
    /**
     * Assigned in onCreate before any use; reading it earlier throws.
     */
    lateinit var binding: SensorActivityDebugBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SensorActivityDebugBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        checkSensorDebug()
    }

    private fun checkSensorDebug() {
        // A missing intent or URI gives a null host, so the comparison is simply false.
        val data = intent?.data
        if ("debugmode" == data?.host) {

        }
    }
}
