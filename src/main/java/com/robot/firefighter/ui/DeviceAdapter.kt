/*
 * Fills each row of a list of Bluetooth devices from R.layout.item_device. The first text gets the
 * device's name, or its address when the name is null, and the second text always gets the
 * address.
 */
package com.robot.firefighter.ui

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.robot.firefighter.R

/**
 * Rows of the device dialog: each paired device's name and address, in R.layout.item_device.
 */
class DeviceAdapter(context: Context, devices: List<BluetoothDevice>) :
    ArrayAdapter<BluetoothDevice>(context, R.layout.item_device, devices) {

    /**
     * On newer Android, BluetoothDevice.name needs the Bluetooth connect permission. The lint
     * check is off here, so the permission has to be granted before the list shows.
     */
    @SuppressLint("MissingPermission")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled row is reused, and only its texts are rewritten.
        val view = convertView ?: LayoutInflater.from(context).inflate(R.layout.item_device, parent, false)
        val device = getItem(position)!!
        // A device without a name shows its address, as BluetoothService does.
        view.findViewById<TextView>(R.id.tvDeviceName).text = device.name ?: device.address
        view.findViewById<TextView>(R.id.tvDeviceAddress).text = device.address
        return view
    }
}
