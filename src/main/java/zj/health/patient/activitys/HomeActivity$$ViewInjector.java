/*
 * Binds HomeActivity's layout to its fields and click handlers. inject looks up each view id
 * through the given finder, casts it to the field's type, stores it on the target and, where a
 * handler exists, attaches a click listener that forwards the clicked view to a HomeActivity
 * method. Eleven views are kept in fields and eleven menu items only get listeners. Because every
 * lookup throws when the id is missing, the layout must contain all of these ids before inject is
 * called. reset clears the eleven fields and leaves any listeners on the views in place.
 */
package zj.health.patient.activitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanrelor.rubik.henanrmyy.R;
import com.pelvofen.widget.loop.viewpager.AutoLoopViewPager;

public class HomeActivity$$ViewInjector
{
    /**
     * source is whatever the finder searches for the ids, so the same routine serves any source
     * the finder accepts. A single local view is reused for every lookup, so each cast and
     * listener applies to the view found just before it. Despite the name findOptionalView, a null
     * result is treated as fatal and raises IllegalStateException naming the id. A view of a
     * different class than the field expects fails at the cast with ClassCastException.
     */
    public static void inject(ButterKnife.Finder finder, final HomeActivity target, Object source)
    {
        View view;
        view = finder.findOptionalView(source, R.id.tv_user_register);
        if (view == null)
        {
            throw new IllegalStateException("Required view with id '" + R.id.tv_user_register + "' for field 'tv_user_register' and method 'register' was not found. If this view is optional add '@Optional' annotation.");
        } else
        {
            target.infoText = (TextView)view;
        }
        // This point is reached only when the lookup succeeded, because the null branch throws, so
        // view is never null here.
        view.setOnClickListener(new View.OnClickListener() {

            // Each listener calls back into target at click time rather than at inject time, so
            // the handler sees the activity's state as it is when the user taps.
            @Override
            public void onClick(View view1)
            {
                target.register(view1);
            }
        });
        view = finder.findOptionalView(source, R.id.pager);
        if (view == null)
        {
            throw new IllegalStateException("Required view with id '" + R.id.pager + "' for field 'pager' was not found. If this view is optional add '@Optional' annotation.");
        } else
        {
            target.bannerPager = (AutoLoopViewPager)view;
        }
        view = finder.findOptionalView(source, R.id.no_pic);
        if (view == null)
        {
            throw new IllegalStateException("Required view with id '" + R.id.no_pic + "' for field 'no_pic' was not found. If this view is optional add '@Optional' annotation.");
        } else
        {
            target.logoImage = (ImageView)view;
        }
        view = finder.findOptionalView(source, R.id.tv_user_update_password);
        if (view == null)
        {
            throw new IllegalStateException("Required view with id '" + R.id.tv_user_update_password + "' for field 'tv_user_update_password' and method 'updatePass' was not found. If this view is optional add '@Optional' annotation.");
        } else
        {
            target.hintText = (TextView)view;
        }
        view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view1)
            {
                target.updatePass(view1);
            }
        });
        view = finder.findOptionalView(source, R.id.login_btn);
        if (view == null)
        {
            throw new IllegalStateException("Required view with id '" + R.id.login_btn + "' for field 'home' and method 'login' was not found. If this view is optional add '@Optional' annotation.");
        } else
        {
            target.userIcon = (ImageView)view;
        }
        // A click on login_btn goes to login, while the same view is also kept as userIcon.
        view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view1)
            {
                target.login(view1);
            }
        });
        view = finder.findOptionalView(source, R.id.tv_logout);
        if (view == null)
        {
            throw new IllegalStateException("Required view with id '" + R.id.tv_logout + "' for field 'tv_logout' and method 'logout' was not found. If this view is optional add '@Optional' annotation.");
        } else
        {
            target.loginText = (TextView)view;
        }
        view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view1)
            {
                target.logout(view1);
            }
        });
        view = finder.findOptionalView(source, R.id.tv_user_info);
        if (view == null)
        {
            throw new IllegalStateException("Required view with id '" + R.id.tv_user_info + "' for field 'tv_user_info' and method 'userInfo' was not found. If this view is optional add '@Optional' annotation.");
        } else
        {
            target.titleText = (TextView)view;
        }
        view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view1)
            {
                target.userInfo(view1);
            }
        });
        view = finder.findOptionalView(source, R.id.tv_user_name);
        if (view == null)
        {
            throw new IllegalStateException("Required view with id '" + R.id.tv_user_name + "' for field 'tv_user_name' was not found. If this view is optional add '@Optional' annotation.");
        } else
        {
            target.userName = (TextView)view;
        }
        view = finder.findOptionalView(source, R.id.dots);
        if (view == null)
        {
            throw new IllegalStateException("Required view with id '" + R.id.dots + "' for field 'dotRow' was not found. If this view is optional add '@Optional' annotation.");
        } else
        {
            target.dotRow = (TableRow)view;
        }
        view = finder.findOptionalView(source, R.id.home_header_dot_1);
        if (view == null)
        {
            throw new IllegalStateException("Required view with id '" + R.id.home_header_dot_1 + "' for field 'dot1' was not found. If this view is optional add '@Optional' annotation.");
        } else
        {
            target.headerImage = (ImageView)view;
        }
        view = finder.findOptionalView(source, R.id.home_header_text);
        if (view == null)
        {
            throw new IllegalStateException("Required view with id '" + R.id.home_header_text + "' for field 'note' was not found. If this view is optional add '@Optional' annotation.");
        } else
        {
            target.noteView = (TextView)view;
        }
        // From here on, the menu items are not stored in any field. They exist only to carry a
        // listener, so reset has nothing to clear for them.
        view = finder.findOptionalView(source, R.id.menu_item6);
        if (view == null)
        {
            throw new IllegalStateException("Required view with id '" + R.id.menu_item6 + "' for method 'healthPedia' was not found. If this view is optional add '@Optional' annotation.");
        } else
        {
            view.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view1)
                {
                    target.healthPedia(view1);
                }
            });
        }
        view = finder.findOptionalView(source, R.id.menu_item1);
        if (view == null)
        {
            throw new IllegalStateException("Required view with id '" + R.id.menu_item1 + "' for method 'symptom' was not found. If this view is optional add '@Optional' annotation.");
        } else
        {
            view.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view1)
                {
                    target.symptom(view1);
                }
            });
        }
        view = finder.findOptionalView(source, R.id.menu_item5);
        if (view == null)
        {
            throw new IllegalStateException("Required view with id '" + R.id.menu_item5 + "' for method 'askonline' was not found. If this view is optional add '@Optional' annotation.");
        } else
        {
            view.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view1)
                {
                    target.askonline(view1);
                }
            });
        }
        // menu_item2 forwards to register, the same method as tv_user_register, so two different
        // views open the same action.
        view = finder.findOptionalView(source, R.id.menu_item2);
        if (view == null)
        {
            throw new IllegalStateException("Required view with id '" + R.id.menu_item2 + "' for method 'register' was not found. If this view is optional add '@Optional' annotation.");
        } else
        {
            view.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view1)
                {
                    target.register(view1);
                }
            });
        }
        view = finder.findOptionalView(source, R.id.menu_item9);
        if (view == null)
        {
            throw new IllegalStateException("Required view with id '" + R.id.menu_item9 + "' for method 'more' was not found. If this view is optional add '@Optional' annotation.");
        } else
        {
            view.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view1)
                {
                    target.more(view1);
                }
            });
        }
        view = finder.findOptionalView(source, R.id.menu_item12);
        if (view == null)
        {
            throw new IllegalStateException("Required view with id '" + R.id.menu_item12 + "' for method 'satisfaction' was not found. If this view is optional add '@Optional' annotation.");
        } else
        {
            view.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view1)
                {
                    target.satisfaction(view1);
                }
            });
        }
        view = finder.findOptionalView(source, R.id.menu_item_online);
        if (view == null)
        {
            throw new IllegalStateException("Required view with id '" + R.id.menu_item_online + "' for method 'online' was not found. If this view is optional add '@Optional' annotation.");
        } else
        {
            view.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view1)
                {
                    target.online(view1);
                }
            });
        }
        view = finder.findOptionalView(source, R.id.menu_item8);
        if (view == null)
        {
            throw new IllegalStateException("Required view with id '" + R.id.menu_item8 + "' for method 'depart' was not found. If this view is optional add '@Optional' annotation.");
        } else
        {
            view.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view1)
                {
                    target.depart(view1);
                }
            });
        }
        view = finder.findOptionalView(source, R.id.menu_item7);
        if (view == null)
        {
            throw new IllegalStateException("Required view with id '" + R.id.menu_item7 + "' for method 'navigation' was not found. If this view is optional add '@Optional' annotation.");
        } else
        {
            view.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view1)
                {
                    target.navigation(view1);
                }
            });
        }
        view = finder.findOptionalView(source, R.id.menu_item4);
        if (view == null)
        {
            throw new IllegalStateException("Required view with id '" + R.id.menu_item4 + "' for method 'report' was not found. If this view is optional add '@Optional' annotation.");
        } else
        {
            view.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view1)
                {
                    target.report(view1);
                }
            });
        }
        view = finder.findOptionalView(source, R.id.menu_item3);
        if (view == null)
        {
            throw new IllegalStateException("Required view with id '" + R.id.menu_item3 + "' for method 'article' was not found. If this view is optional add '@Optional' annotation.");
        } else
        {
            view.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view1)
                {
                    target.article(view1);
                }
            });
        }
    }

    /**
     * Nulls exactly the eleven fields inject assigns. Click listeners still hold target through
     * their closures until the views themselves are released.
     */
    public static void reset(HomeActivity target)
    {
        target.infoText = null;
        target.bannerPager = null;
        target.logoImage = null;
        target.hintText = null;
        target.userIcon = null;
        target.loginText = null;
        target.titleText = null;
        target.userName = null;
        target.dotRow = null;
        target.headerImage = null;
        target.noteView = null;
    }
}
