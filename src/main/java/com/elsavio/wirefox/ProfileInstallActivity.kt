/*
 * Gate screen that holds back the main screen until two grants exist: exemption from battery
 * optimization and VPN consent. For each grant, a row background and a switch call the same
 * request helper. The switches start from the current state, and onActivityResult updates them
 * when a system prompt returns. Continue checks both grants again, then opens MainActivity or
 * shows a dialog.
 */
package com.elsavio.wirefox

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.elsavio.wirefox.databinding.ActivityProfileInstallBinding
import com.elsavio.wirefox.dialogs.WireFoxDailog
import com.elsavio.wirefox.repo.WFVpnManager
import com.elsavio.wirefox.util.Util

class ProfileInstallActivity : AppCompatActivity() {
    lateinit var binding: ActivityProfileInstallBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityProfileInstallBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Switches start from the current grants, so a returning user sees them already on.
        binding.batterySwicth.isChecked = Util.isIgnoringBattery(this)
        binding.vpnSwicth.isChecked = Util.isVpnGranted(this)
        binding.batteryBg.setOnClickListener {
            batteryPermission()
        }
        binding.batterySwicth.setOnClickListener {
            batteryPermission()
        }
        binding.vpnBg.setOnClickListener {
            vpnPermission()
        }
        binding.vpnSwicth.setOnClickListener {
            vpnPermission()
        }
        binding.continueBtn.setOnClickListener {
           // Checks the grants live instead of reading the switches, because tapping a switch
           // flips it whether or not anything was granted.
           if (Util.isIgnoringBattery(this) && Util.isVpnGranted(this)){
                    startActivity(Intent(this, MainActivity::class.java))
                    // Finishing removes this screen, so pressing back in MainActivity does not
                    // return here.
                    finish()
           }else{
             WireFoxDailog(this).showDialog("Permission Required","Please grant the required permissions to continue, otherwise the app will not work properly.")
           }
        }
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (WFVpnManager.VPN_PERMISSION_CODE == requestCode)
        {
            // The VPN switch follows the prompt's result: any code other than RESULT_OK turns it
            // off.
            binding.vpnSwicth.isChecked = (resultCode == Activity.RESULT_OK)
        }
        if(WFVpnManager.ADD_TO_POWER_WHITELIST == requestCode){
            // The battery state is read again rather than taken from resultCode.
            binding.batterySwicth.isChecked = Util.isIgnoringBattery(this)
        }
    }
    /**
     * If VPN consent already exists, this checks the switch again (a tap may have just cleared it)
     * and skips the prompt. Otherwise Util starts the request, and its result arrives in
     * onActivityResult.
     */
    private fun vpnPermission(){
        if (Util.isVpnGranted(this)){
            binding.vpnSwicth.isChecked = true
            return
        }
        Util.grandVpnPermission(this)
    }
    /**
     * Same pattern as vpnPermission, applied to the battery-optimization exemption.
     */
    private fun batteryPermission(){
        if (Util.isIgnoringBattery(this)){
            binding.batterySwicth.isChecked = true
            return
        }
        Util.grantIgnoreBattery(this)
    }
}
