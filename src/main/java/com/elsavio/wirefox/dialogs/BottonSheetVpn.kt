/*
 * Bottom sheet that inflates its layout through view binding and shows it as the sheet's content,
 * with no behaviour of its own.
 */
package com.elsavio.wirefox.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.elsavio.wirefox.databinding.VpnBotttomSheetBinding

class BottonSheetVpn : BottomSheetDialogFragment() {

    lateinit var binding: VpnBotttomSheetBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passes false because the dialog attaches the returned view itself.
        binding = VpnBotttomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

}
