// The countries of the phone-number picker: country code and calling code per row, the chosen one marked.
package com.ixlevio.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevio.R;
import com.ixlevio.common.model.CountryCodesModel;
import com.ixlevio.ui.dialog.CountryCodeDialog;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class CountryCodesAdapter extends RecyclerView.Adapter<CountryCodesAdapter.CountryHolder> {
  private final CountryCodesModel selectedCountry;
  private final List<CountryCodesModel> countries;
  private final CountryCodeDialog.CountrySelectionListener listener;

  public CountryCodesAdapter(CountryCodesModel selectedCountry, List<CountryCodesModel> countries,
      CountryCodeDialog.CountrySelectionListener listener) {
    this.selectedCountry = selectedCountry;
    this.countries = countries == null ? Collections.emptyList() : countries;
    this.listener = listener;
  }

  @NonNull
  @Override
  public CountryHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    return new CountryHolder(LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_single_choice, parent, false));
  }

  @Override
  public void onBindViewHolder(@NonNull CountryHolder holder, int position) {
    CountryCodesModel country = countries.get(position);
    holder.flag.setText(country.getCountry_code());
    holder.option.setText(country.getCalling_code());
    holder.select.setSelected(selectedCountry != null
        && Objects.equals(selectedCountry.getCountry_code(), country.getCountry_code())
        && Objects.equals(selectedCountry.getCalling_code(), country.getCalling_code()));
    holder.itemView.setOnClickListener(v -> listener.onCountrySelected(country));
  }

  @Override
  public int getItemCount() {
    return countries.size();
  }

  static class CountryHolder extends RecyclerView.ViewHolder {
    final TextView flag;
    final TextView option;
    final View select;

    CountryHolder(View view) {
      super(view);
      flag = view.findViewById(R.id.tv_flag);
      option = view.findViewById(R.id.tv_option);
      select = view.findViewById(R.id.tv_select);
    }
  }
}
