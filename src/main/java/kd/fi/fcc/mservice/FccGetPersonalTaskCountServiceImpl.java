/*
 * Inherits everything; its type alone makes getData use only orgs where the user has tasks.
 */
package kd.fi.fcc.mservice;

import kd.fi.fcc.mservice.api.*;

public class FccGetPersonalTaskCountServiceImpl extends FccGetOrgTaskCountServiceImpl implements FccGetPersonalTaskCountService {
}
