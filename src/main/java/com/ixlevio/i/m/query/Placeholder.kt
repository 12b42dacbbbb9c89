/*
 * Class with no members, built by Dagger through its @Inject constructor and injected into
 * AppRepositories.
 */
package com.ixlevio.i.m.query

import javax.inject.Inject

class Placeholder @Inject constructor()
