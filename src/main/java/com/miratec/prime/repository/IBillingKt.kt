package com.miratec.prime.repository
