/*
 * A fragment that declares no members.
 */
package com.quameza.app.main.notificatoin;

import androidx.fragment.app.Fragment;

public class DetailFragment extends Fragment {
}
