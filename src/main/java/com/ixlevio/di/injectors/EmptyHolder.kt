/*
 * Class with no members that Dagger can build through its @Inject constructor.
 */
package com.ixlevio.di.injectors

import javax.inject.Inject

class EmptyHolder @Inject constructor()
