/*
 * Assigns a UserRepository to a UserRepositoryTarget's userRepository field through one static
 * method; a null argument is stored as is.
 */
package com.ixlevio.di.repository;

import com.ixlevio.user.data.UserRepository;

import dagger.MembersInjector;

public final class UserRepositoryInjector implements MembersInjector<UserRepositoryTarget> {
    public static void injectUserDataSource(
            UserRepositoryTarget instance, UserRepository userRepository) {
        instance.userRepository = userRepository;
    }
}
