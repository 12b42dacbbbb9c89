package com.ixlevio.cards.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.ixlevio.binding.CardDetailBinding
import com.ixlevio.cards.controller.CardDetailViewHolder

// A prepaid / fuel card's detail page, drawn by CardDetailViewHolder
class CardDetailFragment : Fragment() {
    private var holder: CardDetailViewHolder? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = CardDetailBinding.inflate(inflater, container, false)
        holder = CardDetailViewHolder(requireContext(), binding, requireArguments().getLong("card_id"), childFragmentManager)
        return binding.root
    }

    override fun onDestroyView() {
        holder?.onDestroy()
        super.onDestroyView()
    }

    companion object {
        fun newInstance(cardId: Long): CardDetailFragment = CardDetailFragment().apply {
            arguments = Bundle().apply { putLong("card_id", cardId) }
        }
    }
}
