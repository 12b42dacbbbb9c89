/*
 * Callback that receives a chosen company, without any list position.
 */
package com.ixlevio.vehicle1.company.listener;

import com.ixlevio.vehicle1.duty.model.Company;

public interface OnCompanySelectedListener {
    void onCompanySelected(Company company);
}
